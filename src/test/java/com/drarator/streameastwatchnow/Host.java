package com.drarator.streameastwatchnow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;


/** The parts of a device that the app needs around it under Robolectric. */
public final class Host {

    /**
     * Starts the feed server, and creates the manifest's content provider (Picasso's), which
     * Android creates before the app and Robolectric does not.
     */
    public static void start() throws IOException {
        FeedServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Runs the main looper, where Volley and Picasso deliver, and moves the clock on (Picasso
     * batches its results on a delay) while their threads work: until done holds, or about 5 s.
     * Returns done's last answer.
     */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        return done.getAsBoolean();
    }
}
