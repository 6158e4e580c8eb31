/*
 * Runs the SDK's interstitial flow in a landscape Robolectric configuration against the local ad
 * server. Each test initializes the SDK, waits for the landscape availability callback, shows an
 * interstitial on a new activity and inspects the latest dialog. The first test checks three
 * things. Clicking the advert closes the dialog, opens the store link and posts one click. The
 * close button reports only a close. A third show opens no dialog. The second test checks that
 * back closes the dialog with one close callback.
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.initialize;
import static com.tapdaq.sdk.TapdaqTestSupport.received;
import static com.tapdaq.sdk.TapdaqTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The land qualifier puts the device in landscape, which is why the impression looked for below is
 * the landscape creative's, though both orientations are supported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "land")
public class InterstitialDialogTest {

    @Test
    public void showsTheOrientationsInterstitialAndReportsImpressionCloseAndClickUntilTheCap() throws Exception {
        TapdaqTestSupport.Callbacks callbacks = initialize(new TapdaqConfig()
                .withCreativeTypesSupport(CreativeType.INTERSTITIAL_PORTRAIT, CreativeType.INTERSTITIAL_LANDSCAPE));
        // Shows only once the queue has an advert; waitFor idles the main looper while polling, so
        // main-thread callbacks get to run.
        waitFor(() -> callbacks.count("available INTERSTITIAL_LANDSCAPE") > 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Baselines, because the server's records keep posts from earlier tests in the process;
        // the waits below compare against these plus one.
        long impressions = received("impression", "creative-sunrise-landscape");
        long clicks = received("click", "creative-sunrise-landscape");

        Tapdaq.tapdaq().showInterstitial(activity);
        InterstitialDialog dialog = (InterstitialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The impression is posted asynchronously, so the count is polled rather than asserted.
        waitFor(() -> received("impression", "creative-sunrise-landscape") == impressions + 1);
        assertEquals(1, callbacks.count("display"));
        // A tap on the advert view counts as the click and also closes the dialog.
        dialog.getInterstitialView().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, callbacks.count("click"));
        // The recorded order must put the close ahead of the click.
        assertTrue(callbacks.events.indexOf("close") < callbacks.events.indexOf("click"));
        assertEquals("market://details?id=com.example.sunrise", shadowOf(activity).getNextStartedActivity().getDataString());
        waitFor(() -> received("click", "creative-sunrise-landscape") == clicks + 1);

        Tapdaq.tapdaq().showInterstitial(activity);
        InterstitialDialog second = (InterstitialDialog) ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.getxButtonView().performClick();
        assertFalse(second.isShowing());
        // Two closes in total, one from the clicked dialog and one from the X button; the click
        // count stays at 1, so the X button reports no click.
        assertEquals(2, callbacks.count("close"));
        assertEquals(1, callbacks.count("click"));

        // Its subscription's cap of 2 is reached.
        Tapdaq.tapdaq().showInterstitial(activity);
        // No new dialog was created, so the latest dialog is still the second one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backReportsOneClose() throws Exception {
        TapdaqTestSupport.Callbacks callbacks = initialize(new TapdaqConfig()
                .withCreativeTypesSupport(CreativeType.INTERSTITIAL_LANDSCAPE));
        waitFor(() -> callbacks.count("available INTERSTITIAL_LANDSCAPE") > 0);
        Tapdaq.tapdaq().showInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
        InterstitialDialog dialog = (InterstitialDialog) ShadowDialog.getLatestDialog();

        // Back alone must close the dialog and report a single close.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertEquals(1, callbacks.count("close"));
    }
}
