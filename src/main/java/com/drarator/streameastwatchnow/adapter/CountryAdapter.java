/*
 * Shows a list of countries, each row with its name and a flag that Picasso loads from a URL built
 * from the name. Tapping a row opens LeagueListActivity and passes the whole CountryAppStart under
 * "country", the key CompetitionAdapter reads back with getSerializableExtra. It then requests a
 * reward ad, which requires mContext to be an Activity.
 */
package com.drarator.streameastwatchnow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.drarator.streameastwatchnow.activities.LeagueListActivity;
import com.drarator.streameastwatchnow.model.CountryAppStart;
import com.drarator.streameastwatchnow.util.AdsManager;
import com.drarator.streameastwatchnow.util.ViewHolder;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    public Context mContext;
    public List<CountryAppStart> countries;

    public CountryAdapter(Context mContext, List<CountryAppStart> countriesList) {
        this.mContext = mContext;
        this.countries = countriesList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_country, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryAdapter.MyViewHolder holder, final int position) {
        final CountryAppStart countryAppStart = countries.get(position);
        holder.countryName.setText(countryAppStart.getCountry());
        // Logs each country name at bind time; the "data respond" tag is reused for the bound
        // position here and for the clicked position inside the listener.
        Log.d("namecountry", "onBindViewHolder: " + countryAppStart.getCountry());
        Picasso.get().load(TestAds.imagesflags + prepareCountryName(countryAppStart.getCountry()) + ".png")
                .into(holder.countryImage);
        Log.d("data respond", "onClick: " + position);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LeagueListActivity.class);
                // The object is fetched from the list again at click time by the position captured
                // at bind time, not taken from the local countryAppStart.
                intent.putExtra("country", countries.get(position));
                Log.d("data respond", "onClick: " + position);
                mContext.startActivity(intent);
                AdsManager.getInstance().ShowReward((Activity) mContext);
            }
        });
    }

    /**
     * Uses the same dash-and-lowercase rule as CompetitionAdapter, so a country's flag resolves to
     * the same file in both lists, e.g. "United States" becomes "united-states".
     */
    public String prepareCountryName(String country) {
        return country.replace(' ', '-').toLowerCase(Locale.ROOT);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Binds to the same list_item_country ids as CompetitionAdapter's holder, with the team id
     * names reused for the country name and flag.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        protected TextView countryName;
        protected LinearLayout linearLayout;

        ImageView countryImage;


        public MyViewHolder(View itemView) {
            super(itemView);
            countryImage = (ImageView) ViewHolder.get(itemView, R.id.img_team);
            countryName = (TextView) ViewHolder.get(itemView, R.id.tv_team_name);
            linearLayout = (LinearLayout) ViewHolder.get(itemView, R.id.country_layout);

        }
    }

}
