/*
 * Shared helpers for the SDK tests. initialize starts the local ad server if needed, installs a
 * recording Callbacks on the SDK singleton and initializes it. It then blocks until the queue ids
 * are persisted. waitFor polls a condition while running pending main-looper work, and received
 * counts the posts the server has recorded.
 */
package com.tapdaq.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import adserver.AdServer;

/**
 * Initializes the SDK against the stand-in ad server with the example app's credentials, and
 * records the callbacks.
 */
class TapdaqTestSupport {

    static Callbacks initialize(TapdaqConfig config) throws Exception {
        AdServer.start();
        Callbacks callbacks = new Callbacks();
        // Set before initialize, so availability callbacks fired during startup are recorded.
        Tapdaq.tapdaq().setCallbacks(callbacks);
        Tapdaq.tapdaq().initialize(context(), "example-app", "example-client-key", config);
        // The queue ids are written last, once the queues have fetched their adverts.
        waitFor(() -> preferences().contains("queueIds"));
        return callbacks;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences preferences() {
        return context().getSharedPreferences("tapdaq", Context.MODE_PRIVATE);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 20-second deadline; once it passes, the assertion fails the test with Timed out.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("Timed out", System.currentTimeMillis() < end);
            // Idling runs the tasks queued on Robolectric's main looper, which would otherwise not
            // run from this thread; the sleep gives background threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The posts the server has received for a path that mention the text.
     */
    static long received(String path, String text) throws Exception {
        // start does nothing when the server already runs; the list is asked of the server over
        // HTTP, so posts made under any class loader count.
        AdServer.start();
        // Records look like "path applicationId body"; the trailing space makes the path match
        // whole, so a path cannot match a longer one that begins with it.
        return AdServer.received().stream().filter(post -> post.startsWith(path + " ") && post.contains(text)).count();
    }

    static class Callbacks extends TapdaqCallbacks {
        /**
         * A synchronized list; count still locks it because Collections.frequency iterates, and
         * the list's own locking does not cover iteration.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void hasAdsAvailable(CreativeType creativeType) {
            events.add("available " + creativeType);
        }

        @Override
        public void hasNoAdsAvailable(CreativeType creativeType) {
            events.add("none " + creativeType);
        }

        @Override
        public void didDisplayInterstitial() {
            events.add("display");
        }

        @Override
        public void didCloseInterstitial() {
            events.add("close");
        }

        @Override
        public void didClickInterstitial() {
            events.add("click");
        }

        int count(String event) {
            synchronized (events) {
                return Collections.frequency(events, event);
            }
        }
    }
}
