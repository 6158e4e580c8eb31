/*
 * Tests AdQueue against queue ids the test server answers. It covers three things: update caching
 * adverts and their images while reporting availability through callbacks, the order in which
 * getAdForCaching chooses ads, and fetchAdForDisplay skipping capped ads.
 * TapdaqTestSupport.initialize sets up the SDK with a config and returns callbacks that count
 * events by strings such as "available SQUARE_MEDIUM".
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.context;
import static com.tapdaq.sdk.TapdaqTestSupport.initialize;
import static com.tapdaq.sdk.TapdaqTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdQueueTest {

    @Test
    public void updateCachesTheAdvertsImagesAndReportsWhetherAdsAreAvailable() throws Exception {
        TapdaqTestSupport.Callbacks callbacks = initialize(new TapdaqConfig().withCreativeTypesSupport(CreativeType.SQUARE_SMALL));
        AdQueue queue = new AdQueue(CreativeType.SQUARE_MEDIUM);
        queue.setQueueId("native-square-1");
        queue.update();
        // Availability is reported after update returns, so the test waits for it.
        waitFor(() -> callbacks.count("available SQUARE_MEDIUM") > 0);

        // A square queue yields a NativeAd, which carries both a main image and an icon.
        NativeAd nativeAd = (NativeAd) queue.fetchAdForDisplay();
        assertEquals("creative-meadow-square", nativeAd.getCreative().getCreativeId());
        assertEquals(64, nativeAd.getImage().getWidth());
        // The widths, 64 and 24, tell the cached main image apart from the cached icon.
        assertEquals(24, nativeAd.getIconImage().getWidth());

        AdQueue unknown = new AdQueue(CreativeType.SQUARE_LARGE);
        unknown.setQueueId("unknown");
        unknown.update();
        // Asserted without waitFor, so the "none" callback has already fired by the time update
        // returns for an unknown queue id.
        assertEquals(1, callbacks.count("none SQUARE_LARGE"));
        // With nothing cached, fetchAdForDisplay returns null.
        assertNull(unknown.fetchAdForDisplay());
    }

    @Test
    public void choosesAdsToCacheRoundRobinLeavingOutExcludedCappedAndOverPreferenceAds() throws Exception {
        // No caching round takes ads, so only the test calls getAdForCaching.
        initialize(new TapdaqConfig().withCreativeTypesSupport(CreativeType.SQUARE_SMALL)
                .withIDFABlocking(true).withMaxNumberOfCachedAdverts(0));
        AdQueue queue = new AdQueue(CreativeType.INTERSTITIAL_PORTRAIT);
        queue.setQueueId("interstitial-portrait-1");
        queue.update();

        List<Ad> chosen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            chosen.add(queue.getAdForCaching());
        }
        // Two ads, chosen in rotation: sunrise, harbor, then sunrise again.
        assertEquals(Arrays.asList("sunrise", "harbor", "sunrise"), names(chosen));
        Ad sunrise = chosen.get(0);
        Ad harbor = chosen.get(1);

        // Harbor reaches the default frequency preference: it waits while another ad is left.
        for (int i = 0; i < 3; i++) {
            Tapdaq.tapdaq().updateImpressionCounter(harbor, context());
        }
        // While sunrise is still eligible, only sunrise is chosen.
        assertEquals(Arrays.asList("sunrise", "sunrise"), names(Arrays.asList(queue.getAdForCaching(), queue.getAdForCaching())));

        // Sunrise reaches its subscription's cap of 2: harbor comes back from the backup.
        Tapdaq.tapdaq().updateImpressionCounter(sunrise, context());
        Tapdaq.tapdaq().updateImpressionCounter(sunrise, context());
        // With sunrise capped, harbor is chosen every time, even though it is over the preference.
        assertEquals(Arrays.asList("harbor", "harbor"), names(Arrays.asList(queue.getAdForCaching(), queue.getAdForCaching())));
    }

    @Test
    public void displaysCachedAdsThatTheFilterAccepts() throws Exception {
        // Up to two adverts are cached, with IDFA blocking on.
        TapdaqTestSupport.Callbacks callbacks = initialize(new TapdaqConfig().withCreativeTypesSupport(CreativeType.SQUARE_SMALL)
                .withIDFABlocking(true).withMaxNumberOfCachedAdverts(2));
        AdQueue queue = new AdQueue(CreativeType.INTERSTITIAL_PORTRAIT);
        queue.setQueueId("interstitial-portrait-1");
        queue.update();
        // Waits until both of the queue's ads have been reported available.
        waitFor(() -> callbacks.count("available INTERSTITIAL_PORTRAIT") == 2);

        // Two displays of an ad of the same subscription reach sunrise's cap.
        InterstitialAd sameSubscription = new InterstitialAd("app-sunrise", "sub-sunrise", "target-sunrise",
                "com.example.sunrise", null, false, 2, 1);
        // The creative id differs from sunrise's, so only the shared subscription links these
        // displays to sunrise's cap.
        sameSubscription.setCreative(new Creative("creative-other", "unused"));
        Tapdaq.tapdaq().updateImpressionCounter(sameSubscription, context());
        Tapdaq.tapdaq().updateImpressionCounter(sameSubscription, context());

        Ad ad = queue.fetchAdForDisplay();
        // sunrise has reached its cap, so harbor is the first ad returned.
        assertEquals("creative-harbor-portrait", ad.getCreative().getCreativeId());
        // The image was cached during update.
        assertNotNull(ad.getCreative().getImage());
        for (int i = 0; i < 3; i++) {
            Ad next = queue.fetchAdForDisplay();
            // A later fetch may return null once the cached ads run out; null is compared as null
            // so the check doesn't throw.
            assertNotEquals("creative-sunrise-portrait", next == null ? null : next.getCreative().getCreativeId());
        }
    }

    private static List<String> names(List<Ad> ads) {
        List<String> names = new ArrayList<>();
        for (Ad ad : ads) {
            // The second dash-separated part of the creative id is the ad's name, for example
            // "creative-harbor-portrait" gives "harbor".
            names.add(ad.getCreative().getCreativeId().split("-")[1]);
        }
        return names;
    }
}
