/*
 * Tracks how many times an ad has been shown within a rolling window and decides whether the
 * frequency cap still allows another display. The window starts at the first counted display and
 * lasts durationInDays. addDisplayAndUpdate records a display and adopts the ad's current cap
 * settings. isAllowedToDisplay clears the count once the window has passed, so the next recorded
 * display opens a new window.
 */
package com.tapdaq.sdk;

import android.util.Log;

import java.util.Date;
import java.util.concurrent.TimeUnit;

class DisplayTracker {

    private int displayCount;
    private int displayCap;
    private int durationInDays;
    private Date expirationOfCapping;

    public DisplayTracker(int displayCap, int durationInDays) {
        displayCount = 0;
        this.displayCap = displayCap;
        this.durationInDays = durationInDays;
    }

    /**
     * Restores saved state. If the saved expiry has already passed, the count starts at 0 and the
     * expiry stays null, so counting restarts with the next display.
     */
    public DisplayTracker(int displayCap, int durationInDays, int displayCount, Date expirationOfCapping) {
        this.displayCap = displayCap;
        this.durationInDays = durationInDays;
        if (new Date().after(expirationOfCapping)) {
            this.displayCount = 0;
        } else {
            this.displayCount = displayCount;
            this.expirationOfCapping = expirationOfCapping;
        }
    }

    void addDisplayAndUpdate(Ad ad) {
        // A change in the ad's cap or duration discards the old count, so displays made under the
        // old settings never count against the new cap.
        if (ad.getFrequencyCap() != displayCap ||
                ad.getFrequencyCapDurationInDays() != durationInDays) {
            displayCap = ad.getFrequencyCap();
            durationInDays = ad.getFrequencyCapDurationInDays();
            displayCount = 0;
        }
        // The expiry is set only by the first display of a window. For example, a duration of 3
        // days gives now + 259,200,000 ms.
        if (displayCount == 0) {
            expirationOfCapping = new Date(getCurrentTimeInMilliseconds() + getDaysInMilliseconds(durationInDays));
        }
        displayCount++;
    }

    boolean isAllowedToDisplay() {
        // The count is reset here but the old expiry is kept. The next addDisplayAndUpdate sees a
        // count of 0 and replaces the expiry.
        if (hasStartedCounting() && capHasExpired()) {
            Log.i("TAPDAQ", "Cap has expired.");
            displayCount = 0;
        }
        // With a cap of 3, counts 0, 1 and 2 allow a display and 3 blocks it. A cap of 0 blocks
        // every display.
        return displayCount < displayCap;
    }

    private boolean hasStartedCounting() {
        return expirationOfCapping != null;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public int getDisplayCap() {
        return displayCap;
    }

    public int getDurationInDays() {
        return durationInDays;
    }

    public Date getExpirationOfCapping() {
        return expirationOfCapping;
    }

    private boolean capHasExpired() {
        return expirationOfCapping.before(new Date());
    }

    private long getCurrentTimeInMilliseconds() {
        return new Date().getTime();
    }

    private long getDaysInMilliseconds(int days) {
        return TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS);
    }

    @Override
    public String toString() {
        return "DisplayTracker{" +
                "displayCount=" + displayCount +
                ", displayCap=" + displayCap +
                ", durationInDays=" + durationInDays +
                ", expirationOfCapping=" + (expirationOfCapping != null ? expirationOfCapping.toGMTString() : null) +
                '}';
    }
}
