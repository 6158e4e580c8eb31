/*
 * Holds one set of credentials and device traits, all passed in through the constructor. Every
 * field is final except frequencyCapExpiration, so the expiry date is the only value that can
 * change afterwards, through setFrequencyCapExpiration. The getters return the stored references
 * themselves, so a caller that mutates the returned Date changes this object's expiry as well.
 */
package com.tapdaq.sdk;

import java.util.Date;

/**
 * The credentials and the device's properties that requests and analytics carry.
 */
class TapdaqProperties {

    private final String applicationId;
    private final String clientKey;
    private final String idfa;
    private final String resolution;
    private final String country;
    private final String locale;
    private final String androidVersion;
    /**
     * The only field that isn't final. It can be null if null was passed to the constructor, and
     * it can be replaced at any time.
     */
    private Date frequencyCapExpiration;
    /**
     * These are boxed Integers, so either one may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private final Integer aspectRatioHeight;
    private final Integer aspectRatioWidth;
    private final boolean isFirstBootup;
    private final boolean isSlim;

    /**
     * Every argument is stored as given, with no null or range checks. Seven String parameters
     * come in a row, so swapping two of them, such as country and locale, still compiles and
     * silently stores the wrong values.
     */
    TapdaqProperties(String applicationId, String clientKey, String idfa, String resolution, String country,
                     String locale, String androidVersion, Date frequencyCapExpiration, Integer aspectRatioHeight,
                     Integer aspectRatioWidth, boolean isFirstBootup, boolean isSlim) {
        this.applicationId = applicationId;
        this.clientKey = clientKey;
        this.idfa = idfa;
        this.resolution = resolution;
        this.country = country;
        this.locale = locale;
        this.androidVersion = androidVersion;
        this.frequencyCapExpiration = frequencyCapExpiration;
        this.aspectRatioHeight = aspectRatioHeight;
        this.aspectRatioWidth = aspectRatioWidth;
        this.isFirstBootup = isFirstBootup;
        this.isSlim = isSlim;
    }

    String getApplicationId() {
        return applicationId;
    }

    String getClientKey() {
        return clientKey;
    }

    String getIdfa() {
        return idfa;
    }

    String resolution() {
        return resolution;
    }

    String country() {
        return country;
    }

    String locale() {
        return locale;
    }

    String androidVersion() {
        return androidVersion;
    }

    Date getFrequencyCapExpiration() {
        return frequencyCapExpiration;
    }

    /**
     * The object is replaced rather than mutated, so a Date handed out earlier by the getter keeps
     * its old value.
     */
    void setFrequencyCapExpiration(Date frequencyCapExpiration) {
        this.frequencyCapExpiration = frequencyCapExpiration;
    }

    Integer getAspectRatioHeight() {
        return aspectRatioHeight;
    }

    Integer getAspectRatioWidth() {
        return aspectRatioWidth;
    }

    boolean getIsFirstBootup() {
        return isFirstBootup;
    }

    boolean isSlim() {
        return isSlim;
    }
}
