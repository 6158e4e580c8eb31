/*
 * Fetches the start feed with Volley and lists its countries through a CountryAdapter. The adapter
 * is created over the shared countries list before the request runs. The response appends parsed
 * countries to that list, then notifies the adapter. Parse errors keep whatever was added so far;
 * a failed request shows only the empty-state view.
 */
package com.drarator.streameastwatchnow.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.drarator.streameastwatchnow.TestAds;
import com.drarator.streameastwatchnow.adapter.CountryAdapter;
import com.drarator.streameastwatchnow.databinding.ListBinding;
import com.drarator.streameastwatchnow.model.CountryAppStart;
import com.drarator.streameastwatchnow.model.LeagueAppStart;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher: lists the countries of the start feed, each with its leagues.
 */
public class MainActivity extends AppCompatActivity {
    ListBinding binding;
    /**
     * Handed to the adapter once in onCreate; the response appends to it in place, so it must not
     * be replaced.
     */
    final ArrayList<CountryAppStart> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new CountryAdapter(this, countries));
        // Shape: [{"country": name, "leagues": [{"name": name, "key": key}, ...]}, ...]
        Volley.newRequestQueue(this).add(new JsonArrayRequest(TestAds.feedappstart, response -> {
            try {
                // A JSONException stops parsing at that point; countries added before it stay and
                // are shown.
                for (int i = 0; i < response.length(); i++) {
                    JSONObject country = response.getJSONObject(i);
                    JSONArray leagues = country.getJSONArray("leagues");
                    ArrayList<LeagueAppStart> list = new ArrayList<>();
                    for (int j = 0; j < leagues.length(); j++) {
                        JSONObject league = leagues.getJSONObject(j);
                        list.add(new LeagueAppStart(league.getString("name"), league.getString("key")));
                    }
                    // A country is added only after all its leagues parse, so one bad league drops
                    // its whole country.
                    countries.add(new CountryAppStart(country.getString("country"), list));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter shares the list but learns of the additions only through this call.
            binding.list.getAdapter().notifyDataSetChanged();
            binding.tvEmpty.setVisibility(countries.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> binding.tvEmpty.setVisibility(View.VISIBLE)));
    }
}
