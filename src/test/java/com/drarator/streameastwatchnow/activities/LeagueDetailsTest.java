/*
 * Follows the path from a league list to the league's details screen. The open helper builds a
 * LeagueListActivity for a made-up England country holding one league with the given key, clicks
 * that row, and builds the activity the click started. The two tests pass keys whose served data
 * the assertions expect to contain two fixtures or none. They then poll with Host.until while the
 * screen's requests and image loads complete.
 */
package com.drarator.streameastwatchnow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drarator.streameastwatchnow.R;
import com.drarator.streameastwatchnow.Host;
import com.drarator.streameastwatchnow.databinding.MatchListItemBinding;
import com.drarator.streameastwatchnow.model.CountryAppStart;
import com.drarator.streameastwatchnow.model.LeagueAppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class LeagueDetailsTest {

    /** Opens the league of the given key from England's league list, as a click does. */
    private static LeagueDetails open(String key) throws Exception {
        // Runs before any activity is built, so the feed server and Picasso's provider already
        // exist when the screens start loading.
        Host.start();
        // List.of gives an immutable list, so the leagues are copied into an ArrayList; the key is
        // the only league field the tests change.
        Intent intent = new Intent().putExtra("country", new CountryAppStart("England",
                new ArrayList<>(List.of(new LeagueAppStart("A league", key)))));
        LeagueListActivity leagues = Robolectric.buildActivity(LeagueListActivity.class, intent).setup().get();
        // After setup() the RecyclerView has laid out its first row. performClick runs that row's
        // listener, and Robolectric records the activity it starts instead of launching it.
        leagues.binding.list.getChildAt(0).findViewById(R.id.country_layout).performClick();
        // The recorded intent carries whatever extras the click added, and the details screen is
        // built from it.
        return Robolectric.buildActivity(LeagueDetails.class, shadowOf(leagues).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void leagueClickShowsItsFixtures() throws Exception {
        LeagueDetails details = open("1204");
        // Waits for exactly two fixture rows before reading their contents.
        assertTrue(Host.until(() -> details.fixturesPage.list.getChildCount() == 2));
        assertEquals("Premier League", details.binding.titlename.getText().toString());
        assertEquals(1, details.binding.tabLayout.getTabCount());
        MatchListItemBinding row = MatchListItemBinding.bind(details.fixturesPage.list.getChildAt(0));
        // The four texts are joined with spaces: "Arsenal", "2 - 1", "Chelsea" and "FT" give the
        // expected string.
        assertEquals("Arsenal 2 - 1 Chelsea FT", row.tvLocalTeam.getText() + " " + row.tvScore.getText()
                + " " + row.tvVisitorTeam.getText() + " " + row.tvMinute.getText());
        // The visitor team's logo arrives after the row's text, so it is polled for separately.
        assertTrue(Host.until(() -> row.logoVisitorTeam.getDrawable() != null));
    }

    @Test
    public void leagueWithoutFixturesShowsTheEmptyText() throws Exception {
        LeagueDetails details = open("1205");
        // The empty text is only shown after the fixtures request completes, so its visibility is
        // polled.
        assertTrue(Host.until(() -> details.fixturesPage.tvEmpty.getVisibility() == View.VISIBLE));
        assertEquals(0, details.fixturesPage.list.getAdapter().getItemCount());
    }
}
