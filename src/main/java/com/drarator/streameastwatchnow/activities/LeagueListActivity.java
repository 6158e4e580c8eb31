/*
 * Lists the leagues of the CountryAppStart passed as the intent's "country" extra through a
 * CompetitionAdapter, and shows the empty-state view when the country has no leagues.
 */
package com.drarator.streameastwatchnow.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarator.streameastwatchnow.adapter.CompetitionAdapter;
import com.drarator.streameastwatchnow.databinding.ListBinding;
import com.drarator.streameastwatchnow.model.CountryAppStart;

/**
 * Lists the leagues of the country passed as the "country" extra.
 */
public class LeagueListActivity extends AppCompatActivity {
    ListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icBackImge.setOnClickListener(v -> finish());
        // The screen requires this extra; without it country is null and the getLeagues calls
        // below throw.
        CountryAppStart country = (CountryAppStart) getIntent().getSerializableExtra("country");
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new CompetitionAdapter(this, country.getLeagues()));
        binding.tvEmpty.setVisibility(country.getLeagues().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
