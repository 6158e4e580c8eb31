/*
 * Ad type for full-screen image ads. QueueServiceImpl builds one for each advert without metadata,
 * and every constructor argument goes unchanged to Ad.
 */
package com.tapdaq.sdk;

class InterstitialAd extends Ad {

	public InterstitialAd(String applicationId, String subscriptionId, String targetingId, String storeId, String customUrl,
						  boolean isBlockingInstalledApp, Integer frequencyCap, Integer frequencyCapDurationInDays) {
        super(applicationId, subscriptionId, targetingId, storeId, customUrl, isBlockingInstalledApp, frequencyCap, frequencyCapDurationInDays);
    }
}
