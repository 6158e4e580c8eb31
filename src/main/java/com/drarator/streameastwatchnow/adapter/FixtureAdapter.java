/*
 * Binds one league's fixtures, held as raw JSONObjects, to match rows. The same league name goes
 * on every row. Each fixture's text fields are read with optString, and both team logos are loaded
 * by url through Picasso.
 */
package com.drarator.streameastwatchnow.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.drarator.streameastwatchnow.databinding.MatchListItemBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the fixtures of one league. Each fixture is {"localTeam", "visitorTeam", "minute",
 * "score", "localLogo", "visitorLogo"}, the logos being image URLs.
 */
public class FixtureAdapter extends BasicListAdapter<JSONObject, FixtureAdapter.MyViewHolder> {

    /**
     * Same for every row; set once by the constructor.
     */
    String leagueName;

    public FixtureAdapter(ArrayList<JSONObject> fixtures, String leagueName) {
        super(fixtures);
        this.leagueName = leagueName;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(MatchListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        JSONObject fixture = elements.get(i);
        holder.binding.tvLeagueName.setText(leagueName);
        // optString does not throw on a missing key, so a fixture lacking a field still binds.
        holder.binding.tvLocalTeam.setText(fixture.optString("localTeam"));
        holder.binding.tvVisitorTeam.setText(fixture.optString("visitorTeam"));
        holder.binding.tvMinute.setText(fixture.optString("minute"));
        holder.binding.tvScore.setText(fixture.optString("score"));
        // Loaded asynchronously; Picasso cancels an earlier pending request into the same
        // ImageView when a recycled holder is rebound.
        Picasso.get().load(fixture.optString("localLogo")).into(holder.binding.logoLocalTeam);
        Picasso.get().load(fixture.optString("visitorLogo")).into(holder.binding.logoVisitorTeam);
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views without lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final MatchListItemBinding binding;

        public MyViewHolder(MatchListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
