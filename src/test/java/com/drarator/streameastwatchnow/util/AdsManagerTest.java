/*
 * Checks that the ads manager reads MyApp.NetworkAds on every call. The same singleton is
 * initialized and asked for a reward under unity, then again under applovin, and each time its
 * reward unit must be the matching string resource.
 */
package com.drarator.streameastwatchnow.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.drarator.streameastwatchnow.MyApp;
import com.drarator.streameastwatchnow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    /** Each call follows the network that MyApp.NetworkAds names when it is made. */
    @Test
    public void callsActOnTheNetworkNamedAtThatMoment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both halves use this one instance, so the change in reward unit comes from the switch of
        // network and not from a new manager.
        AdsManager ads = AdsManager.getInstance();
        MyApp.NetworkAds = "unity";
        ads.InitialSdk(activity);
        ads.ShowReward(activity);
        assertEquals(activity.getString(R.string.unity_reward), ads.rewardUnit);
        MyApp.NetworkAds = "applovin";
        ads.InitialSdk(activity);
        ads.ShowReward(activity);
        assertEquals(activity.getString(R.string.max_reward), ads.rewardUnit);
    }
}
