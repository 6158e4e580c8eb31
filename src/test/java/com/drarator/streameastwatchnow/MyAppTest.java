package com.drarator.streameastwatchnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.NetworkDispatcher;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;


@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /** Each test's MyApp starts with a feed folder that has no config, so its request fails. */
    @BeforeClass
    public static void failTheConfig() {
        System.setProperty("feed.data", "stubs/data/none");
    }

    @After
    public void failTheNextConfig() {
        failTheConfig();
    }

    @AfterClass
    public static void restoreTheFeed() {
        System.clearProperty("feed.data");
    }

    /** Robolectric has created MyApp from the manifest: its request for the config is retried until it answers. */
    @Test
    public void startTakesTheNetworkFromTheRemoteConfig() throws Exception {
        MyApp.NetworkAds = "applovin";
        FeedServer.start();
        System.clearProperty("feed.data");
        assertTrue(Host.until(() -> MyApp.NetworkAds.equals("unity")));
        assertNotNull(FirebaseApp.getInstance());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** Each retry sends the request from a new queue; the threads of the queue before it end. */
    @Test
    public void retriesTheConfigWithoutPilingUpThreads() throws Exception {
        FeedServer.start();
        int before = dispatchers();
        Host.until(() -> dispatchers() > before + 40);
        assertTrue(dispatchers() <= before + 8);
    }

    private static int dispatchers() {
        return (int) Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher && thread.isAlive()).count();
    }
}
