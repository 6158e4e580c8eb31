package com.drarator.streameastwatchnow.util;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.drarator.streameastwatchnow.MyApp;
import com.drarator.streameastwatchnow.R;
import com.unity3d.ads.UnityAds;

/**
 * The app's one ad manager. Each call acts on the network that MyApp.NetworkAds names at that
 * moment: "applovin" or "unity"; any other name shows no ads.
 */
public class AdsManager {
    private static AdsManager instance;

    /**
     * The reward ad unit the last ShowReward asked for: max_reward on AppLovin, unity_reward on
     * Unity.
     */
    public String rewardUnit;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void InitialSdk(Context context) {
        if (MyApp.NetworkAds.equals("applovin")) {
            appLovin(context).initializeSdk();
        } else if (MyApp.NetworkAds.equals("unity")) {
            UnityAds.initialize(context, context.getString(R.string.unity_id), false);
        }
    }

    /**
     * AppLovin keeps one rewarded ad per unit: the first call loads it, a later call shows it
     * once it is ready.
     */
    public void ShowReward(Activity activity) {
        if (MyApp.NetworkAds.equals("applovin")) {
            rewardUnit = activity.getString(R.string.max_reward);
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(rewardUnit, appLovin(activity), activity);
            if (rewardedAd.isReady()) {
                rewardedAd.showAd();
            } else {
                rewardedAd.loadAd();
            }
        } else if (MyApp.NetworkAds.equals("unity")) {
            rewardUnit = activity.getString(R.string.unity_reward);
            UnityAds.show(activity, rewardUnit);
        }
    }

    private AppLovinSdk appLovin(Context context) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(context.getString(R.string.max_key),
                new AppLovinSdkSettings(context), context);
        sdk.setMediationProvider("max");
        return sdk;
    }
}
