/*
 * Shows the leagues of one country as clickable rows, each labelled with the league name and
 * showing that country's flag. The country comes from the hosting Activity's intent at
 * construction, so every row loads the same flag. A click opens LeagueDetails with the tapped
 * league's key and then asks AdsManager to show a reward ad on the same Activity.
 */
package com.drarator.streameastwatchnow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.drarator.streameastwatchnow.R;
import com.drarator.streameastwatchnow.TestAds;
import com.drarator.streameastwatchnow.activities.LeagueDetails;
import com.drarator.streameastwatchnow.model.CountryAppStart;
import com.drarator.streameastwatchnow.model.LeagueAppStart;
import com.drarator.streameastwatchnow.util.AdsManager;
import com.drarator.streameastwatchnow.util.ViewHolder;

import java.util.List;
import java.util.Locale;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.MyViewHolder> {

    public Context mContext;
    public List<LeagueAppStart> leagues;
    public CountryAppStart country;

    public CompetitionAdapter(Context mContext, List<LeagueAppStart> leaguesList) {
        this.mContext = mContext;
        this.leagues = leaguesList;
        // Precondition: mContext must be an Activity whose intent carries a CountryAppStart under
        // "country"; a missing extra leaves country null, and binding then throws when it reads
        // the country name.
        country = (CountryAppStart) ((Activity) mContext).getIntent().getSerializableExtra("country");

    }

    /**
     * Within this class it is written only by the click handler, immediately before it is read to
     * pick the league key.
     */
    int pos;

    @NonNull
    @Override
    public CompetitionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_country, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompetitionAdapter.MyViewHolder holder, final int position) {
        LeagueAppStart leagueAppStart = leagues.get(position);
        holder.countryName.setText(leagueAppStart.getLeagueName());
        // The flag URL is TestAds.imagesflags plus the prepared name plus ".png", so "South Korea"
        // yields the base followed by "south-korea.png".
        Picasso.get().load(TestAds.imagesflags + prepareCountryName(country.getCountry()) + ".png")
                .into(holder.countryImage);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                Intent intent = new Intent(mContext, LeagueDetails.class);
                // The key is read from the list at click time, using the position captured when
                // this row was bound.
                intent.putExtra("leagueKey", leagues.get(pos).getKey());
                mContext.startActivity(intent);
                // Runs after startActivity and relies on the same cast to Activity as the
                // constructor.
                AdsManager.getInstance().ShowReward((Activity) mContext);
            }
        });
    }

    /**
     * Spaces become dashes and the name is lowercased in the root locale, e.g. "South Korea"
     * gives "south-korea". A null name throws.
     */
    public String prepareCountryName(String country) {
        return country.replace(' ', '-').toLowerCase(Locale.ROOT);
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        protected TextView countryName;
        protected LinearLayout linearLayout;

        protected ImageView countryImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            countryImage = (ImageView) ViewHolder.get(itemView, R.id.img_team);
            countryName = (TextView) ViewHolder.get(itemView, R.id.tv_team_name);
            linearLayout = (LinearLayout) ViewHolder.get(itemView, R.id.country_layout);

        }
    }
}
