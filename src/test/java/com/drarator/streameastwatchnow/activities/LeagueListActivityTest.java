/*
 * Walks from the main screen to a country's league list. The test waits for the country rows,
 * clicks the first one, and checks that the click set the Unity reward unit, since NetworkAds is
 * unity. It then builds the started LeagueListActivity from the recorded intent and checks its two
 * league rows.
 */
package com.drarator.streameastwatchnow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.drarator.streameastwatchnow.MyApp;
import com.drarator.streameastwatchnow.R;
import com.drarator.streameastwatchnow.Host;
import com.drarator.streameastwatchnow.util.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class LeagueListActivityTest {

    @Test
    public void countryClickShowsItsLeaguesAndAsksForTheReward() throws Exception {
        Host.start();
        // Set before MainActivity is built, so the click reads unity.
        MyApp.NetworkAds = "unity";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.until(() -> main.binding.list.getChildCount() > 0));
        main.binding.list.getChildAt(0).findViewById(R.id.country_layout).performClick();
        // Checked right after the click without polling, so the reward unit must be set during the
        // click itself.
        assertEquals(main.getString(R.string.unity_reward), AdsManager.getInstance().rewardUnit);

        Intent intent = shadowOf(main).getNextStartedActivity();
        LeagueListActivity leagues = Robolectric.buildActivity(LeagueListActivity.class, intent).setup().get();
        // The league rows are counted right after setup, with no Host.until call.
        assertEquals(2, leagues.binding.list.getChildCount());
        assertEquals("Championship", ((TextView) leagues.binding.list.getChildAt(1)
                .findViewById(R.id.tv_team_name)).getText().toString());
    }
}
