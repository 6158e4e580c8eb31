/*
 * Checks a native SQUARE_MEDIUM advert end to end. Once the queue reports an advert,
 * getNativeAdvert hands out its app name, button text and icon. triggerDisplay updates the
 * persisted impression counter and the subscription's frequency-cap record and posts an
 * impression; triggerClick opens the store link and posts a click.
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.initialize;
import static com.tapdaq.sdk.TapdaqTestSupport.preferences;
import static com.tapdaq.sdk.TapdaqTestSupport.received;
import static com.tapdaq.sdk.TapdaqTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdTest {

    @Test
    public void handsOutANativeAdThatCountsAndReportsItsDisplayAndClick() throws Exception {
        TapdaqTestSupport.Callbacks callbacks = initialize(new TapdaqConfig().withCreativeTypesSupport(CreativeType.SQUARE_MEDIUM));
        waitFor(() -> callbacks.count("available SQUARE_MEDIUM") > 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long impressions = received("impression", "creative-meadow-square");
        long clicks = received("click", "creative-meadow-square");

        NativeAd nativeAd = Tapdaq.tapdaq().getNativeAdvert(CreativeType.SQUARE_MEDIUM);
        assertEquals("Meadow", nativeAd.getAppName());
        assertEquals("Install", nativeAd.getButtonText());
        assertNotNull(nativeAd.getIconImage());

        nativeAd.triggerDisplay(activity);
        // Read right after triggerDisplay with no wait, so the counter and cap record are written
        // before it returns, while the impression post is awaited below.
        assertEquals(1, preferences().getInt("ImpressionCounter;creative-meadow-square", 0));
        // Only the first three fields are compared because the record's trailing part differs from
        // run to run.
        assertTrue(preferences().getString("subscriptionFrequencyCapDatasub-meadow", "").startsWith("5;7;1;"));
        // The square type gives the advert's aspect ratio 1:1.
        waitFor(() -> received("impression", "\"advertAspectRatio\":{\"height\":1,\"width\":1}") > 0
                && received("impression", "creative-meadow-square") == impressions + 1);

        nativeAd.triggerClick(activity);
        assertEquals("market://details?id=com.example.meadow", shadowOf(activity).getNextStartedActivity().getDataString());
        // The click post must name the advert's subscription, sub-meadow.
        waitFor(() -> received("click", "\"subscriptionId\":\"sub-meadow\"") == clicks + 1);
    }
}
