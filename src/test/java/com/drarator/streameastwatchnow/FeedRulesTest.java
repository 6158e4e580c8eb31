/*
 * Checks how the app reacts to the feed server's answers. Each test writes JSON files into a
 * shared temporary folder and then polls with Host.until until MyApp's static network name or the
 * main screen's views reflect the change. Because the folder starts empty, the app's requests fail
 * until a file appears, and @After deletes both files so that no test sees files written by
 * another.
 */
package com.drarator.streameastwatchnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarator.streameastwatchnow.activities.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import feedserver.FeedServer;


/**
 * The feed server answers from an empty folder here (every request fails until a test writes the
 * file), set before Robolectric creates MyApp for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {
    static Path feed;

    @BeforeClass
    public static void emptyFeed() throws Exception {
        feed = Files.createTempDirectory("feed");
        System.setProperty("feed.data", feed.toString());
        FeedServer.start();
    }

    @AfterClass
    public static void usualFeed() {
        // With the property gone, later test classes no longer read this temporary folder.
        System.clearProperty("feed.data");
    }

    @After
    public void clear() throws Exception {
        // deleteIfExists, because most tests write only one of the two files.
        Files.deleteIfExists(feed.resolve("config.json"));
        Files.deleteIfExists(feed.resolve("appstart.json"));
    }

    @Test
    public void failedConfigRequestIsRetried() throws Exception {
        MyApp.NetworkAds = "unity";
        // Pumps the looper for about half a second while the folder is still empty, so the first
        // config requests fail and the later success can only come from a retry.
        long end = System.currentTimeMillis() + 500;
        Host.until(() -> System.currentTimeMillis() > end);
        Files.writeString(feed.resolve("config.json"), "{\"NetworkAds\": \"applovin\"}");
        assertTrue(Host.until(() -> MyApp.NetworkAds.equals("applovin")));
    }

    @Test
    public void networkIsKeptWhenTheConfigLacksIt() throws Exception {
        MyApp.NetworkAds = "unity";
        // The JSON is valid but has no NetworkAds key.
        Files.writeString(feed.resolve("config.json"), "{\"Other\": \"applovin\"}");
        // A full second of pumping gives any config reply time to be delivered before the test
        // checks that the value is still the same.
        long end = System.currentTimeMillis() + 1000;
        Host.until(() -> System.currentTimeMillis() > end);
        assertEquals("unity", MyApp.NetworkAds);
    }

    @Test
    public void noCountriesShowsTheEmptyText() throws Exception {
        // An empty JSON array means the server returns zero countries.
        Files.writeString(feed.resolve("appstart.json"), "[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View empty = main.findViewById(R.id.tv_empty);
        assertTrue(Host.until(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
