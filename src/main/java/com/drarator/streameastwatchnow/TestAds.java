/*
 * Holds eleven string constants whose values come from native functions in the hello-jni library.
 * The static block loads that library before any native call, then fills each field once, when the
 * class is first used, and the final fields keep that text for the rest of the process.
 */
package com.drarator.streameastwatchnow;

public class TestAds {
    public static final String matches;
    public static final String fixtures;

    public static final String tables;
    public static final String players;
    public static final String playerimages;
    public static final String commentaries;
    public static final String teamsgs;
    public static final String imagesflags;
    public static final String Teamgsfoot;

    public static final String feedappstart;

    public static final String feedlivenow;

    static {
        // If the library cannot be loaded, this throws and class initialisation fails, so none of
        // the fields can be read.
        System.loadLibrary("hello-jni");
        imagesflags = imagesflags();
        matches = matches();
        teamsgs = teamsgs();
        players = players();
        playerimages = playerimages();
        Teamgsfoot = Teamgsfoot();
        commentaries = commentaries();
        tables = tables();
        fixtures = fixtures();
        feedappstart = feedappstart();
        feedlivenow = feedlivenow();
    }

    /**
     * Calling a native method again goes back into the library instead of reading the stored
     * field.
     */
    public static native String matches();

    public static native String fixtures();

    public static native String tables();

    public static native String players();

    public static native String playerimages();

    public static native String commentaries();

    public static native String teamsgs();

    public static native String imagesflags();

    public static native String Teamgsfoot();

    public static native String feedappstart();

    public static native String feedlivenow();

}
