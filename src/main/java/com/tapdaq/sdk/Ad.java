/*
 * Holds one advert's ids, click target and frequency-cap settings, plus the Creative attached
 * after construction through setCreative. getClickIntent builds the VIEW intent that opens the ad.
 * isTrackingDisplays tells whether the subscription's displays count toward a cap.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * An advert from a queue. Displays are tracked per subscription only when the subscription gives
 * a frequency cap and its duration.
 */
public class Ad {

    final String applicationId;
    final String subscriptionId;
    final String targetingId;
    private final String storeId;
    private final String customUrl;
    private final Integer frequencyCap;
    private final Integer frequencyCapDurationInDays;
    /**
     * Null until setCreative is called; Tapdaq's impression counting and cache removal dereference
     * it.
     */
    private Creative creative;

    public Ad(String applicationId, String subscriptionId, String targetingId, String storeId, String customUrl,
              boolean isBlockingInstalledApp, Integer frequencyCap, Integer frequencyCapDurationInDays) {
        this.applicationId = applicationId;
        this.subscriptionId = subscriptionId;
        this.targetingId = targetingId;
        this.storeId = storeId;
        this.customUrl = customUrl;
        this.frequencyCap = frequencyCap;
        this.frequencyCapDurationInDays = frequencyCapDurationInDays;
    }

    String getApplicationId() {
        return applicationId;
    }

    String getSubscriptionId() {
        return subscriptionId;
    }

    String getTargetingId() {
        return targetingId;
    }

    Creative getCreative() {
        return creative;
    }

    void setCreative(Creative creative) {
        this.creative = creative;
    }

    Integer getFrequencyCap() {
        return frequencyCap;
    }

    Integer getFrequencyCapDurationInDays() {
        return frequencyCapDurationInDays;
    }

    boolean isTrackingDisplays() {
        // All three must be present: a subscription with a cap of 3 but no duration, for example,
        // is not tracked.
        return subscriptionId != null && frequencyCap != null && frequencyCapDurationInDays != null;
    }

    String getSubscriptionFrequencyCapId() {
        // The frequency-cap key is the subscription id itself.
        return subscriptionId;
    }

    /**
     * Opens the custom url when the ad has one, else the store page of its app.
     */
    Intent getClickIntent(Context context) {
        String target = customUrl != null ? customUrl : "market://details?id=" + storeId;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // NEW_TASK lets the intent start from a non-activity context, such as the application
        // context Tapdaq keeps.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
