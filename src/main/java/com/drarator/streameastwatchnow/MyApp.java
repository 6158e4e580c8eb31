/*
 * Sets up process-wide services when the app starts: it installs MultiDex, starts the ad, Firebase
 * and OneSignal SDKs, forces dark mode and publishes itself through static fields. It also fetches
 * a JSON document from the json_link URL and copies its NetworkAds value into a public static
 * field.
 */
package com.drarator.streameastwatchnow;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.drarator.streameastwatchnow.util.AdsManager;

import org.json.JSONException;

public class MyApp extends Application {
    private static Context context;

    private static final String TAG = "MyApp";
    /**
     * Default ad network name, kept until a server response replaces it.
     */
    public static String NetworkAds = "applovin";

    public static MyApp mInstance;
    public static MyApp myApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request is only queued here and its answer arrives later on the main thread, so the
        // steps below still run while NetworkAds holds its default.
        getDataFromServer();
        AdsManager.getInstance().InitialSdk(this);
        FirebaseApp.initializeApp(this);
        Firebase.setAndroidContext(getApplicationContext());
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_id));
        // Set only by the first MyApp created in the process.
        if (context == null) {
            context = MyApp.this;
        }
        myApp = this;
        // Dark theme is applied app-wide, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        mInstance = this;
        MultiDex.install(this);
    }

    private void getDataFromServer() {
        // Instantiate the RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                getString(R.string.json_link),
                null,
                response -> {
                    // Handle the response here
                    try {
                        // A response without a NetworkAds key throws here and leaves the previous
                        // value in place.
                        NetworkAds = response.getString("NetworkAds");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            // Retry on failure, from a new queue: this one's threads end
            queue.stop();
            // Every failure runs the whole method again, building a new queue and request.
            getDataFromServer();
        });

        // Disable caching
        jsonObjectRequest.setShouldCache(false);

        // Add the request to the RequestQueue.
        queue.add(jsonObjectRequest);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }


}
