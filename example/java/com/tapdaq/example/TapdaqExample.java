/*
 * Drives the SDK end to end under Robolectric. It starts AdServer, initializes Tapdaq with a built
 * activity, and blocks until the callbacks report both requested creative types available. It then
 * shows an interstitial and clicks the first image in its dialog. Next it takes a SQUARE_MEDIUM
 * native ad and triggers its display and click, each time waiting until AdServer has recorded the
 * matching post. Two latches carry the callbacks' news to the main flow. Each wait fails with an
 * AssertionError after 20 seconds.
 */
package com.tapdaq.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tapdaq.sdk.CreativeType;
import com.tapdaq.sdk.NativeAd;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqCallbacks;
import com.tapdaq.sdk.TapdaqConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import adserver.AdServer;

/**
 * A host app's part, run under Robolectric against the stand-in ad server: initialize, wait for
 * ads, show an interstitial and click it, take a native ad and report its display and click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapdaqExample {

    /**
     * Released by hasAdsAvailable for every creative type other than SQUARE_MEDIUM;
     * INTERSTITIAL_PORTRAIT is the one such type the config asks for.
     */
    private final CountDownLatch interstitialAvailable = new CountDownLatch(1);
    /**
     * Released when SQUARE_MEDIUM ads become available; with a count of 1, later callbacks for the
     * same type do nothing, since countDown on zero has no effect.
     */
    private final CountDownLatch nativeAvailable = new CountDownLatch(1);

    @Test
    public void run() throws Exception {
        // Started before initialize, whose work begins on a background thread as soon as it is
        // called.
        AdServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before initialize so that an availability report cannot reach the default
        // TapdaqCallbacks instead of the latches.
        Tapdaq.tapdaq().setCallbacks(new PrintingCallbacks());
        // Only portrait interstitials and medium square natives are requested, matching the two
        // latches; IDFA blocking makes initiateQueues fetch the blocked targeting ids before
        // filling queues.
        Tapdaq.tapdaq().initialize(activity, "example-app", "example-client-key", new TapdaqConfig()
                .withCreativeTypesSupport(CreativeType.INTERSTITIAL_PORTRAIT, CreativeType.SQUARE_MEDIUM)
                .withIDFABlocking(true));
        await(interstitialAvailable);
        await(nativeAvailable);

        // Picks INTERSTITIAL_PORTRAIT unless the activity reports landscape; a landscape queue was
        // never requested, so showInterstitial would then return without showing anything.
        Tapdaq.tapdaq().showInterstitial(activity);
        awaitReceived("impression", 1);
        // Takes the most recent dialog Robolectric recorded, which after showInterstitial is the
        // interstitial's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the first ImageView found depth-first in the dialog's view tree; if the tree
        // holds none, firstImageView returns null and this call throws.
        firstImageView(dialog.getWindow().getDecorView()).performClick();
        System.out.println("Opened: " + shadowOf(activity).getNextStartedActivity().getData());
        awaitReceived("click", 1);

        // Can return null if no SQUARE_MEDIUM ad is cached at this moment; the latch only shows
        // that one became available.
        NativeAd nativeAd = Tapdaq.tapdaq().getNativeAdvert(CreativeType.SQUARE_MEDIUM);
        System.out.println("Native ad: " + nativeAd.getAppName() + " - " + nativeAd.getDescription()
                + " [" + nativeAd.getButtonText() + "] image " + nativeAd.getImage().getWidth() + "x"
                + nativeAd.getImage().getHeight());
        nativeAd.triggerDisplay(activity);
        // The count covers every impression post, so 2 means the native display arrived on top of
        // the interstitial's one; the click wait below works the same way.
        awaitReceived("impression", 2);
        nativeAd.triggerClick(activity);
        System.out.println("Opened: " + shadowOf(activity).getNextStartedActivity().getData());
        awaitReceived("click", 2);

        System.out.println("The ad server received:");
        for (String post : AdServer.received()) {
            System.out.println("  " + post);
        }
    }

    private class PrintingCallbacks extends TapdaqCallbacks {
        @Override
        public void hasAdsAvailable(CreativeType creativeType) {
            // Any type other than SQUARE_MEDIUM releases interstitialAvailable, e.g.
            // INTERSTITIAL_PORTRAIT.
            System.out.println("Callback: hasAdsAvailable " + creativeType);
            (creativeType == CreativeType.SQUARE_MEDIUM ? nativeAvailable : interstitialAvailable).countDown();
        }

        @Override
        public void hasNoAdsAvailable(CreativeType creativeType) {
            System.out.println("Callback: hasNoAdsAvailable " + creativeType);
        }

        @Override
        public void didDisplayInterstitial() {
            System.out.println("Callback: didDisplayInterstitial");
        }

        @Override
        public void didCloseInterstitial() {
            System.out.println("Callback: didCloseInterstitial");
        }

        @Override
        public void didClickInterstitial() {
            System.out.println("Callback: didClickInterstitial");
        }

        @Override
        public void didFailToReachServer() {
            System.out.println("Callback: didFailToReachServer");
        }
    }

    /**
     * Waits in 50 ms slices and idles the main looper between them, so tasks queued there get to
     * run while the test thread waits; it gives up after 20000 ms, roughly 400 slices.
     */
    private static void await(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!latch.await(50, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No ads became available");
            }
        }
    }

    /**
     * Polls every 50 ms until AdServer.received() holds at least count posts for the path; unlike
     * await, it does not idle the main looper.
     */
    private static void awaitReceived(String path, int count) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (count(AdServer.received(), path) < count) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The server did not receive " + count + " " + path);
            }
            Thread.sleep(50);
        }
    }

    private static long count(List<String> received, String path) {
        // Matches the path followed by a space, so counting "click" does not also count a post
        // that starts "clicks".
        return received.stream().filter(post -> post.startsWith(path + " ")).count();
    }

    /**
     * Searches depth-first, children in index order; returns the view itself when it is an
     * ImageView, and null when the tree holds none.
     */
    private static ImageView firstImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImageView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
