/*
 * Decides whether an ad may be shown or cached by combining an exclusion check on its targeting id
 * with a frequency cap check. Ads that track displays are checked against the shared display
 * trackers in adSettings(). Other ads are checked against their impression count since the last
 * expiry and the limits in config().
 */
package com.tapdaq.sdk;

import android.util.Log;

class AdFilter {

    public boolean accepts(Ad ad) {
        // Exclusion is checked first, so an excluded ad logs its block and the frequency cap is
        // never consulted.
        return !idfaRestricted(ad) && !hasReachedFrequencyCap(ad);
    }

    public boolean hasReachedFrequencyCap(Ad ad) {

        if (ad.isTrackingDisplays()) {
            return Tapdaq.tapdaq().adSettings().hasReachedFrequencyCap(ad);
        }
        else {
            return hasReachedConfigFrequencyCap(ad);
        }

    }

    public boolean idfaRestricted(Ad ad) {
        boolean idfaBlocked = Tapdaq.tapdaq().adSettings().targetingIdIsExcluded(ad);
        if (idfaBlocked) {
            Log.i("TAPDAQ", "Ad is blocked for this IDFA. creativeId=" + ad.getCreative().getCreativeId());
        }
        return idfaBlocked;
    }

    public boolean hasReachedDefaultFrequencyPreference(Ad ad) {
        Creative creative = ad.getCreative();
        int defaultFrequencyPreference = Tapdaq.tapdaq().config().getDefaultFrequencyPreference();
        // With a default preference of 2, the second impression since expiry already makes this
        // true.
        return Tapdaq.tapdaq().getNumberOfImpressionsSinceLastExpiry(creative.getCreativeId()) >= defaultFrequencyPreference;
    }

    private boolean hasReachedConfigFrequencyCap(Ad ad) {

        int frequencyCap = Tapdaq.tapdaq().config().getFrequencyCap();

        // A cap of zero or less turns this check off; with a cap of 3, the third impression since
        // expiry makes it true.
        if (frequencyCap > 0) {
            Creative creative = ad.getCreative();
            int numberOfImpressions = Tapdaq.tapdaq().getNumberOfImpressionsSinceLastExpiry(creative.getCreativeId());
            if(numberOfImpressions >= frequencyCap) {
                return true;
            }
        }

        return false;
    }



}
