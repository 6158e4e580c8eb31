/*
 * Tests frequency capping at three levels. AdFilter is checked with the global cap from
 * TapdaqConfig and its saved expiry. AdSettings is checked with per-subscription counts and
 * excluded targeting ids. DisplayTracker is checked with its own counting window. The ad helper
 * builds InterstitialAds that differ only in subscription, cap, days and targeting id, so each
 * ad's impression counter key differs as well.
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.context;
import static com.tapdaq.sdk.TapdaqTestSupport.initialize;
import static com.tapdaq.sdk.TapdaqTestSupport.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdFilterTest {

    /**
     * A null cap and null days give an ad that per-subscription capping never limits, as
     * capsTrackedAdsPerSubscriptionOnly confirms.
     */
    private static Ad ad(String subscriptionId, Integer cap, Integer days, String targetingId) {
        Ad ad = new InterstitialAd("app", subscriptionId, targetingId, "store", null, false, cap, days);
        // The creative id is built from the targeting id, for example "creative-untracked", which
        // is the suffix of the ImpressionCounter preference key checked below.
        ad.setCreative(new Creative("creative-" + targetingId, "unused"));
        return ad;
    }

    @Test
    public void capsByTheConfigSinceItsLastExpiryAndByExclusions() throws Exception {
        // Global cap of 2 impressions per 1-day window.
        initialize(new TapdaqConfig().withCreativeTypesSupport(CreativeType.SQUARE_SMALL).withFrequencyCapping(2, 1));
        AdFilter filter = new AdFilter();
        Ad untracked = ad(null, null, null, "untracked");

        Tapdaq.tapdaq().updateImpressionCounter(untracked, context());
        // After one impression, 1 is below the cap of 2, so the filter still accepts the ad.
        assertTrue(filter.accepts(untracked));
        Tapdaq.tapdaq().updateImpressionCounter(untracked, context());
        // The second impression reaches the cap of 2.
        assertFalse(filter.accepts(untracked));

        // Past the expiry the count starts again, and the next expiry is a day on.
        Tapdaq.tapdaq().properties().setFrequencyCapExpiration(new Date(0));
        // new Date(0) is long past, so this call finds the window expired, resets the count and
        // accepts the ad again.
        assertTrue(filter.accepts(untracked));
        assertFalse(preferences().contains("ImpressionCounter;creative-untracked"));
        // The new expiry should be one day from the reset. Time spent since then puts it between
        // 23 and 24 hours ahead, and 3600000 ms is one hour.
        long nextExpiry = preferences().getLong("frequencyCapExpiration", 0) - System.currentTimeMillis();
        assertTrue(nextExpiry > 23 * 3600000L && nextExpiry <= 24 * 3600000L);

        // Once its targeting id is excluded, the ad is refused even though its count was just
        // reset.
        Tapdaq.tapdaq().adSettings().updateExcludedTargetingIds(Arrays.asList("untracked"));
        assertTrue(filter.idfaRestricted(untracked));
        assertFalse(filter.accepts(untracked));
    }

    @Test
    public void capsTrackedAdsPerSubscriptionOnly() {
        // Starts with no excluded ids and no tracked displays.
        AdSettings settings = new AdSettings(new ArrayList<>(), new HashMap<>());
        Ad first = ad("sub", 2, 1, "first");
        Ad second = ad("sub", 2, 1, "second");
        Ad other = ad("other", 2, 1, "other");
        Ad untracked = ad("sub", null, null, "untracked");

        settings.trackNewDisplay(first);
        // untracked has no cap, so this display is not counted against "sub".
        settings.trackNewDisplay(untracked);
        // Only one counted display on "sub" so far, which is below the cap of 2.
        assertFalse(settings.hasReachedFrequencyCap(second));
        settings.trackNewDisplay(second);
        // The subscription's count is now 2, so first is capped as well, even though it was shown
        // only once.
        assertTrue(settings.hasReachedFrequencyCap(first));
        assertFalse(settings.hasReachedFrequencyCap(other));
        assertFalse(settings.hasReachedFrequencyCap(untracked));
        // One "sub" entry for each counted display. untracked adds none, and the second call
        // returns an empty list because the first call drained the pending ids.
        assertEquals(Arrays.asList("sub", "sub"), settings.extractIdsForUpdate());
        assertTrue(settings.extractIdsForUpdate().isEmpty());

        // A new AdSettings reports no change to its excluded ids.
        assertFalse(settings.excludedTargetingIdsHaveBeenUpdatedSinceLastPersist());
        settings.updateExcludedTargetingIds(Arrays.asList("a", "b"));
        assertTrue(settings.excludedTargetingIdsHaveBeenUpdatedSinceLastPersist());
        settings.excludedTargetingIdsHaveBeenPersisted(false);
        settings.updateExcludedTargetingIds(Arrays.asList("b", "a"));
        // The same two ids in a different order do not count as an update.
        assertFalse(settings.excludedTargetingIdsHaveBeenUpdatedSinceLastPersist());
    }

    @Test
    public void displayTrackerOpensItsWindowAtTheFirstDisplayAndStartsAgainAfterIt() throws Exception {
        // Cap of 2 in a 1-day window; there is no expiry until the first display.
        DisplayTracker tracker = new DisplayTracker(2, 1);
        assertNull(tracker.getExpirationOfCapping());
        tracker.addDisplayAndUpdate(ad("sub", 2, 1, "a"));
        long window = tracker.getExpirationOfCapping().getTime() - System.currentTimeMillis();
        // The first display opens a window about 24 hours long.
        assertTrue(window > 23 * 3600000L && window <= 24 * 3600000L);
        tracker.addDisplayAndUpdate(ad("sub", 2, 1, "a"));
        assertFalse(tracker.isAllowedToDisplay());

        // A new cap from the subscription starts the count again.
        tracker.addDisplayAndUpdate(ad("sub", 3, 1, "a"));
        // The count restarts at 1 because the cap changed from 2 to 3.
        assertEquals(1, tracker.getDisplayCount());
        assertTrue(tracker.isAllowedToDisplay());

        // The four-argument form takes cap 2, days 1, count 2 and an expiry 1 ms in the past.
        // Construction resets the count to 0 and clears the expiry.
        DisplayTracker expired = new DisplayTracker(2, 1, 2, new Date(System.currentTimeMillis() - 1));
        assertEquals(0, expired.getDisplayCount());
        assertNull(expired.getExpirationOfCapping());

        DisplayTracker expiring = new DisplayTracker(2, 1, 2, new Date(System.currentTimeMillis() + 50));
        // The expiry is 50 ms ahead and the count of 2 equals the cap, so display is refused.
        // After the 100 ms sleep the window has ended, and the check at call time allows it.
        assertFalse(expiring.isAllowedToDisplay());
        Thread.sleep(100);
        assertTrue(expiring.isAllowedToDisplay());
    }
}
