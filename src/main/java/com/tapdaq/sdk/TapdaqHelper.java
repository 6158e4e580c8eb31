/*
 * Gathers the SDK's Android-side helpers: starting background threads, readiness checks, showing
 * interstitial dialogs on the main thread, reading the advertising id, and persistence in the
 * "tapdaq" SharedPreferences file. Config, properties, ad settings and queue ids go through a
 * TapdaqRepository created lazily from the first Context passed in. Impression counters, the
 * frequency-cap expiry and the first-boot marker are read and written here directly under their
 * own keys. The three impression-counter methods share the "ImpressionCounter;<identifier>" key
 * format, so writing, loading and clearing must agree on it.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

class TapdaqHelper {

    /**
     * Cached after the first tapdaqRepository call; a Context passed in later does not replace it.
     */
    private TapdaqRepository tapdaqRepository;

    void threadStarter(Runnable runnable, int threadPriority) {
        Thread thread = getThread(runnable);
        // The priority is set before start, so the thread runs with it from the outset.
        thread.setPriority(threadPriority);
        thread.start();
    }

    boolean isReadyToDisplayInterstitial(String applicationId, String clientKey, boolean hasBeenInitialized) {
        // The checks short-circuit in order, so only the first failing check logs its message.
        return ValidationLog.notNull(applicationId, "Tapdaq has not been intialized with credentials!")
                && ValidationLog.notNull(clientKey, "Tapdaq has not been intialized with credentials!")
                && ValidationLog.isTrue(hasBeenInitialized, "Tapdaq has not been initialized!");
    }

    boolean hasPreviouslyBeenInitialized(Context context) {
        return tapdaqRepository(context).hasInitializationDataBeenPersistedPreviously();
    }

    boolean isReadyToInitialize(String applicationId, String clientKey, Context context) {
        return ValidationLog.notNull(applicationId, "ApplicationId is missing!") &&
                ValidationLog.notNull(clientKey, "ClientKey is missing!") &&
                ValidationLog.notNull(context, "Context is missing!");
    }

    void displayDialogOnUIThread(Context context, InterstitialAd interstitialToBeDisplayed){
        Runnable dialogDisplayerRunnable = getDialogDisplayerRunnable(context, interstitialToBeDisplayed);
        // Runs inline when already on the main looper; from any other thread it is posted to the
        // main looper, because dialogs must be shown from the UI thread.
        if (currentThreadIsUIThread()) {
            dialogDisplayerRunnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dialogDisplayerRunnable);
        }
    }

    boolean currentOrientationIsLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public Map<CreativeType,AdQueue> loadQueueIdsFromSharedPreferences(Context context) {
        return tapdaqRepository(context).fetchEmptyQueuesWithQueueIds();
    }

    private Runnable getDialogDisplayerRunnable(final Context context, final InterstitialAd interstitialToBeDisplayed){
        return new Runnable() {
            @Override
            public void run() {
                InterstitialDialog interstitialDialog = getInterstitialDialog(context, interstitialToBeDisplayed);
                // Impression stats are sent before show, and didDisplayInterstitial fires only
                // after show returns.
                Tapdaq.tapdaq().sendStats(interstitialDialog.getImpressionData(), context);
                interstitialDialog.show();
                Tapdaq.tapdaq().callbacks().didDisplayInterstitial();
            }
        };
    }

    private boolean currentThreadIsUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Package-visible factory, so a subclass can supply the Thread that threadStarter configures
     * and starts.
     */
    Thread getThread(Runnable runnable){
        return new Thread(runnable);
    }

    InterstitialDialog getInterstitialDialog(Context context, InterstitialAd interstitialToBeDisplayed) {
        return new InterstitialDialog(context, interstitialToBeDisplayed);
    }

    public String getAdvertisementId(Context context) {
        String advertisementId = null;
        try {
            // A Play services lookup that blocks on I/O. Any exception is logged and null is
            // returned, and TapdaqInitializerRunnable stops when it gets that null.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisementId = adInfo.getId();
        } catch (Exception exception) {
            Log.e("TAPDAQ", "Something went wrong while getting advertisement id!", exception);
        }
        return advertisementId;
    }

    TapdaqConfig loadConfigFromSharedPreferences(Context context) {
        return tapdaqRepository(context).fetchConfig();
    }

    TapdaqProperties getPropertiesLoadedFromSharedPreferences(Context context) {
        return tapdaqRepository(context).fetchProperties();
    }

    public ConcurrentHashMap<String, Integer> loadImpressionCounterMapFromSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        ConcurrentHashMap<String, Integer> impressionsCounterMap = new ConcurrentHashMap<String, Integer>();

        Map<String, ?> impressions = sharedPreferences.getAll();

        // Picks out keys written by updateImpressionCounterSharedPreferences, e.g.
        // "ImpressionCounter;abc" becomes map key "abc" with its stored value. Values are cast to
        // Integer, so those keys must hold ints.
        for (String entry : impressions.keySet()) {
            if (entry.contains("ImpressionCounter")) {
                impressionsCounterMap.put(entry.split(";")[1], (Integer) impressions.get(entry));
            }
        }

        return impressionsCounterMap;
    }

    public void clearImpressionCounterSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Map<String, ?> prefsMap = sharedPreferences.getAll();

        // Removals are staged on one editor and applied together; keys without the marker are left
        // untouched.
        for (String entry : prefsMap.keySet()) {
            if (entry.contains("ImpressionCounter")) {
                editor.remove(entry);
            }
        }

        editor.apply();
    }

    public void updateImpressionCounterSharedPreferences(String identifier, int impressionCount, Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("ImpressionCounter" + ";" + identifier, impressionCount);
        editor.apply();
    }

    Date getFrequencyExpiration(Context context) {
        Date frequencyCapExpiration;

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        Long frequencyCapExpirationLong = sharedPreferences.getLong("frequencyCapExpiration", 0);
        Integer frequencyCapDurationInDays = sharedPreferences.getInt("frequencyCapDurationInDays", 0);

        // A stored expiry of 0, which is also the default when the key is absent, means none was
        // saved yet. A fresh expiry is then computed as now plus the stored duration: a duration
        // of 7 days gives now plus 604,800,000 ms, and a missing duration gives now.
        if (frequencyCapExpirationLong == 0) {
            frequencyCapExpiration = new Date();
            frequencyCapExpiration.setTime(frequencyCapExpiration.getTime() + getDaysInMilliseconds(frequencyCapDurationInDays));
        } else {
            frequencyCapExpiration = new Date(frequencyCapExpirationLong);
        }

        return frequencyCapExpiration;
    }

    public AdSettings loadAdSettings(final Context context) {
        return tapdaqRepository(context).fetchAdSettings();
    }

    void updateFrequencyCapExpiration(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The duration comes from the current in-memory config. The new expiry is set in memory
        // and persisted in the same call, so the two agree.
        int frequencyCapDurationInDays = Tapdaq.tapdaq().config().getFrequencyCapDurationInDays();
        long frequencyCapExpiration = new Date().getTime() + getDaysInMilliseconds(frequencyCapDurationInDays);

        Tapdaq.tapdaq().properties().setFrequencyCapExpiration(new Date(frequencyCapExpiration));
        editor.putLong("frequencyCapExpiration", frequencyCapExpiration);

        editor.apply();
    }

    void saveUpdatedAdSettings(AdSettings updatedAdSettings, Context context) {
        tapdaqRepository(context).persistUpdatedAdSettings(updatedAdSettings);
    }

    void writePropertiesToSharedPreferences(TapdaqProperties properties, Context context) {
        tapdaqRepository(context).persistProperties(properties);
    }

    void writeConfigToSharedPreferences(TapdaqConfig config, Context context) {
        tapdaqRepository(context).persistConfiguration(config);
    }

    SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("tapdaq", Context.MODE_PRIVATE);
    }

    void clearSharedPreferences(Context context) {
        // Wipes every key in the file, including the first-boot marker and the impression
        // counters. commit writes synchronously, unlike the apply calls elsewhere in this class.
        getSharedPreferences(context).edit().clear().commit();
    }

    private long getDaysInMilliseconds(int days) {
        // For example, 2 days converts to 172,800,000 ms.
        return TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS);
    }

    /**
     * Euclid's algorithm: (1920, 1080) → (1080, 840) → (840, 240) → (240, 120) → (120, 0), which
     * returns 120. When b is 0, a is returned unchanged.
     */
    int getGreatestCommonFactor(int a, int b) {
        if (b == 0) {
            return a;
        }

        return getGreatestCommonFactor(b, a % b);
    }

    boolean getIsFirstBootup(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);

        // The presence of the key decides the answer, not its value. The first call finds it
        // absent, writes it and returns true; every later call returns false until the preferences
        // are cleared.
        boolean isFirstBootup = !sharedPreferences.contains("isFirstBootup");

        if (isFirstBootup) {
            sharedPreferences.edit().putBoolean("isFirstBootup", false).apply();
        }

        return isFirstBootup;
    }

    private TapdaqRepository tapdaqRepository(Context context) {
        if (tapdaqRepository == null) {
            tapdaqRepository = new TapdaqRepositoryImpl(context);
        }

        return tapdaqRepository;
    }
}
