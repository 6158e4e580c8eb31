package com.drarator.streameastwatchnow.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A country of the start feed with its leagues; passed between screens as the "country" extra.
 */
public class CountryAppStart implements Serializable {
    private final String country;
    private final ArrayList<LeagueAppStart> leagues;

    public CountryAppStart(String country, ArrayList<LeagueAppStart> leagues) {
        this.country = country;
        this.leagues = leagues;
    }

    public String getCountry() {
        return country;
    }

    public ArrayList<LeagueAppStart> getLeagues() {
        return leagues;
    }
}
