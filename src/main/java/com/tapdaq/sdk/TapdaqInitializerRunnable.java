/*
 * Initializes the SDK as a Runnable. It fetches the advertising id, builds TapdaqProperties from
 * it plus the device's display and locale, persists properties and config, and then sends the
 * boot-up analytics event, retrying every 10 seconds until it succeeds. Only after that does it
 * mark Tapdaq initialized and start the ad queues, so both steps depend on the server accepting
 * boot-up. Whichever thread runs it is blocked by the network calls and the sleeps.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.os.Build;
import android.util.Log;

class TapdaqInitializerRunnable implements Runnable {

    private final Context context;
    private final String applicationId;
    private final String clientKey;
    private final TapdaqAnalyticsService service = new TapdaqAnalyticsServiceImpl();
    private final TapdaqHelper tapdaqHelper = new TapdaqHelper();
    /**
     * Cached, so the height and width ratios divide by the same factor, computed once per
     * instance.
     */
    private Integer greatestCommonFactor;

    TapdaqInitializerRunnable(String applicationId, String clientKey, Context context) {
        this.applicationId = applicationId;
        this.clientKey = clientKey;
        this.context = context;
    }

    @Override
    public void run() {
        String advertisementId = tapdaqHelper.getAdvertisementId(context);

        // Without an advertising id nothing is stored or sent, and initialization is left
        // incomplete.
        if(advertisementId == null){
            return;
        }

        updateProperties(applicationId, clientKey, advertisementId, context);
        Tapdaq.tapdaq().writePropertiesToSharedPreferences();
        Tapdaq.tapdaq().writeConfigToSharedPreferences();
        Log.i("TAPDAQ", "Initializing Tapdaq. Version=android-sdk_2.4.1");
        boolean eventWasSentSuccessfully = service.bootUp();
        // Loops until a 2xx reply arrives. An interruption during the sleep is only logged, and
        // the loop carries on.
        while (eventWasSentSuccessfully == false) {
            Log.i("TAPDAQ", "Retrying initialization of tapdaq (will repeat every 10 seconds)");
            try {
                Thread.sleep(10000L);
            } catch (InterruptedException exception) {
                Log.e("TAPDAQ", "Initialization thread was interrupted!)");
                exception.printStackTrace();
            }
            eventWasSentSuccessfully = service.bootUp();
        }
        // Reached only after boot-up succeeded, so the queues start only for an initialized SDK.
        Tapdaq.tapdaq().stopOngoingInitialization();
        Tapdaq.tapdaq().setHasBeenInitialized();
        Tapdaq.tapdaq().initiateQueues(context);
    }

    /**
     * Calls getIsFirstBootup, which writes the first-boot marker. The flag is therefore true only
     * on the first run after the preferences were empty of that key.
     */
    private void updateProperties(String applicationId, String clientKey, String idfa, Context context) {
        Tapdaq.tapdaq().updateProperties(
                new TapdaqProperties(
                        applicationId,
                        clientKey,
                        idfa,
                        getResolution(context),
                        getCountry(context),
                        getLocale(context),
                        getAndroidVersion(),
                        tapdaqHelper.getFrequencyExpiration(context),
                        getAspectRatioHeight(context),
                        getAspectRatioWidth(context),
                        tapdaqHelper.getIsFirstBootup(context),
                        getIsSlim()
                )
        );
    }

    private String getResolution(Context context) {
        int height = context.getResources().getDisplayMetrics().heightPixels;

        // Buckets the pixel height, e.g. 800 gives "1.5" and 1920 gives "3.0".
        if (height <= 600) {
            return "1.0";
        } else if (height <= 900) {
            return "1.5";
        } else if (height <= 1200) {
            return "2.0";
        }

        return "3.0";
    }

    private String getAndroidVersion() {
        String androidVersion = Build.VERSION.RELEASE;

        // Keeps only digits and dots, e.g. "4.4W" becomes "4.4". A release string with neither
        // falls back to "1.0".
        String androidFixedVersion = androidVersion.replaceAll("[^\\d.]", "");

        if (androidFixedVersion.length() < 1) {
            androidFixedVersion = "1.0";
        }
        return androidFixedVersion;
    }

    private String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    private String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    private Integer getAspectRatioHeight(Context context) {
        setGreatestCommonFactor(context);

        // On a 1920×1080 screen the factor is 120, giving a height of 16 and a width of 9.
        return context.getResources().getDisplayMetrics().heightPixels / greatestCommonFactor;
    }

    private Integer getAspectRatioWidth(Context context) {
        setGreatestCommonFactor(context);

        return context.getResources().getDisplayMetrics().widthPixels / greatestCommonFactor;
    }

    public boolean getIsSlim() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Height divided by width, e.g. 1920/1080 ≈ 1.78, is compared against the threshold. A
        // landscape screen gives a value below 1.
        double aspectRatio = (double) height / (double) width;
        return aspectRatio > TapdaqScreenProperties.FAT_VS_SLIM_RATIO_THRESHOLD;
    }

    private void setGreatestCommonFactor(Context context) {
        if (greatestCommonFactor == null) {
            int height = context.getResources().getDisplayMetrics().heightPixels;
            int width = context.getResources().getDisplayMetrics().widthPixels;

            greatestCommonFactor = tapdaqHelper.getGreatestCommonFactor(height, width);
        }
    }
}
