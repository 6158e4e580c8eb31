/*
 * A chainable settings holder: each public with... method overwrites one or two fields and returns
 * this same instance, and the package-private getters hand the stored values to the rest of the
 * SDK. No setter validates or copies its input.
 */
package com.tapdaq.sdk;

import java.util.Arrays;
import java.util.List;

/**
 * The host's settings. Without a with... call, interstitials of both orientations are supported,
 * three adverts are cached, IDFA blocking, frequency capping and test adverts are off.
 */
public class TapdaqConfig {

    /**
     * Read only through getDefaultFrequencyPreference, and no with... method changes it, so every
     * config reports 3.
     */
    private static final int DEFAULT_FREQUENCY_PREFERENCE = 3;

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing a type through the getter
     * throws UnsupportedOperationException.
     */
    private List<CreativeType> supportedCreativeTypes =
            Arrays.asList(CreativeType.INTERSTITIAL_PORTRAIT, CreativeType.INTERSTITIAL_LANDSCAPE);
    private int maxNumberOfCachedAdverts = 3;
    private boolean isBlockingIDFAs;
    private int frequencyCap;
    private int frequencyCapDurationInDays = 1;
    private boolean testAdvertsEnabled;

    public TapdaqConfig withCreativeTypesSupport(CreativeType... creativeTypes) {
        // The list is backed by the varargs array: calling with no arguments leaves an empty list,
        // and passing a null array throws NullPointerException.
        supportedCreativeTypes = Arrays.asList(creativeTypes);
        return this;
    }

    /**
     * Stored unchecked, so zero or negative counts are kept as given.
     */
    public TapdaqConfig withMaxNumberOfCachedAdverts(int maxNumberOfCachedAdverts) {
        this.maxNumberOfCachedAdverts = maxNumberOfCachedAdverts;
        return this;
    }

    public TapdaqConfig withIDFABlocking(boolean isBlockingIDFAs) {
        this.isBlockingIDFAs = isBlockingIDFAs;
        return this;
    }

    /**
     * A cap of 0 turns capping off. The impressions are counted again after each duration.
     */
    public TapdaqConfig withFrequencyCapping(int frequencyCap, int frequencyCapDurationInDays) {
        // Both values are stored unchecked; for example, withFrequencyCapping(2, 1) means two
        // impressions per one-day window.
        this.frequencyCap = frequencyCap;
        this.frequencyCapDurationInDays = frequencyCapDurationInDays;
        return this;
    }

    public TapdaqConfig withTestAdvertsEnabled(boolean testAdvertsEnabled) {
        this.testAdvertsEnabled = testAdvertsEnabled;
        return this;
    }

    List<CreativeType> getSupportedCreativeTypes() {
        return supportedCreativeTypes;
    }

    int getMaxNumberOfCachedAdverts() {
        return maxNumberOfCachedAdverts;
    }

    boolean isBlockingIDFAs() {
        return isBlockingIDFAs;
    }

    int getFrequencyCap() {
        return frequencyCap;
    }

    int getFrequencyCapDurationInDays() {
        return frequencyCapDurationInDays;
    }

    boolean testAdvertsEnabled() {
        return testAdvertsEnabled;
    }

    int getDefaultFrequencyPreference() {
        return DEFAULT_FREQUENCY_PREFERENCE;
    }
}
