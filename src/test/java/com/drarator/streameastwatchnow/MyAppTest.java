package com.drarator.streameastwatchnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;


@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /** Robolectric has created MyApp from the manifest: its request for the config is under way. */
    @Test
    public void startTakesTheNetworkFromTheRemoteConfig() throws Exception {
        MyApp.NetworkAds = "applovin";
        FeedServer.start();
        assertTrue(Host.until(() -> MyApp.NetworkAds.equals("unity")));
        assertNotNull(FirebaseApp.getInstance());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
