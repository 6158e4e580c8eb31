package com.drarator.streameastwatchnow.model;

import java.io.Serializable;

/**
 * A league of the start feed: its name, and the key its fixtures are fetched by.
 */
public class LeagueAppStart implements Serializable {
    private final String leagueName;
    private final String key;

    public LeagueAppStart(String leagueName, String key) {
        this.leagueName = leagueName;
        this.key = key;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getKey() {
        return key;
    }
}
