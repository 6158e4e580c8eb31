package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Unity Ads SDK, which no registry here serves. Ad services are not rebuilt: it
 * holds only the members the app calls, and they show nothing, so that the app's code can run.
 */
public final class UnityAds {

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void show(Activity activity, String placementId) {
    }
}
