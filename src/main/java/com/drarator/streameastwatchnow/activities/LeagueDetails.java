/*
 * Shows one league's fixtures on a single-page ViewPager tab. onCreate builds the page from
 * LivescoreListBinding, wires the pager and tab layout, then requests the league JSON with Volley.
 * The response sets the title and fills a FixtureAdapter, and the title is read back from the view
 * to label each row. An empty fixture list or a failed request shows the empty-state view instead.
 */
package com.drarator.streameastwatchnow.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.drarator.streameastwatchnow.TestAds;
import com.drarator.streameastwatchnow.adapter.FixtureAdapter;
import com.drarator.streameastwatchnow.databinding.ActivityLeagueDetailsBinding;
import com.drarator.streameastwatchnow.databinding.LivescoreListBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The league passed as the "leagueKey" extra: one tab, whose page lists the league's fixtures.
 */
public class LeagueDetails extends AppCompatActivity {
    ActivityLeagueDetailsBinding binding;
    LivescoreListBinding fixturesPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeagueDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backapp.setOnClickListener(v -> finish());
        // Inflated once and not attached; instantiateItem adds this same root to the pager, which
        // works only because there is a single page.
        fixturesPage = LivescoreListBinding.inflate(getLayoutInflater(), binding.pager, false);
        fixturesPage.list.setLayoutManager(new LinearLayoutManager(this));
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A view can have only one parent, so adding this root again would throw;
                // destroyItem's removeView detaches it before the page can be instantiated anew.
                container.addView(fixturesPage.getRoot());
                return fixturesPage.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Fixtures";
            }
        });
        // Takes the tab title from getPageTitle, so the pager must already have its adapter.
        binding.tabLayout.setupWithViewPager(binding.pager);
        // Shape: {"name": league name, "fixtures": [fixture, ...]}, see FixtureAdapter.
        String url = TestAds.fixtures + getIntent().getStringExtra("leagueKey");
        // The url is the fixtures base with the league key appended; a missing extra appends the
        // text "null".
        Volley.newRequestQueue(this).add(new JsonObjectRequest(url, null, response -> {
            ArrayList<JSONObject> fixtures = new ArrayList<>();
            try {
                // If "name" is missing this throws before any fixture is read; if only "fixtures"
                // is missing, the title is set and the list stays empty.
                binding.titlename.setText(response.getString("name"));
                JSONArray list = response.getJSONArray("fixtures");
                for (int i = 0; i < list.length(); i++) {
                    fixtures.add(list.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The title is read from the view after setText, so when the name lookup fails every
            // row shows the layout's default title.
            fixturesPage.list.setAdapter(new FixtureAdapter(fixtures, binding.titlename.getText().toString()));
            fixturesPage.tvEmpty.setVisibility(fixtures.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> fixturesPage.tvEmpty.setVisibility(View.VISIBLE)));
    }
}
