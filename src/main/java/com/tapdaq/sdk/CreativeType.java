/*
 * Enumerates the ad formats, each pairing an AspectRatio with a Size, and converts them to and
 * from the lower-case names used in JSON. toEnum upper-cases with Locale.ROOT before valueOf, and
 * toStringForJSON lower-cases name() the same way, so the two conversions round-trip.
 */
package com.tapdaq.sdk;

import java.util.Locale;

/**
 * The creative types a queue can serve. The server names them in lower case.
 */
public enum CreativeType {
    /**
     * Interstitials come only in LARGE, one per orientation; Tapdaq.showInterstitial picks between
     * these two by the current orientation.
     */
    INTERSTITIAL_PORTRAIT(AspectRatio.PORTRAIT, Size.LARGE),
    INTERSTITIAL_LANDSCAPE(AspectRatio.LANDSCAPE, Size.LARGE),
    /**
     * The remaining families each come in SMALL, MEDIUM and LARGE, so the constant name is the
     * ratio followed by the size.
     */
    SQUARE_SMALL(AspectRatio.SQUARE, Size.SMALL),
    SQUARE_MEDIUM(AspectRatio.SQUARE, Size.MEDIUM),
    SQUARE_LARGE(AspectRatio.SQUARE, Size.LARGE),
    FULLSCREEN_TALL_SMALL(AspectRatio.FULLSCREEN_TALL, Size.SMALL),
    FULLSCREEN_TALL_MEDIUM(AspectRatio.FULLSCREEN_TALL, Size.MEDIUM),
    FULLSCREEN_TALL_LARGE(AspectRatio.FULLSCREEN_TALL, Size.LARGE),
    FULLSCREEN_WIDE_SMALL(AspectRatio.FULLSCREEN_WIDE, Size.SMALL),
    FULLSCREEN_WIDE_MEDIUM(AspectRatio.FULLSCREEN_WIDE, Size.MEDIUM),
    FULLSCREEN_WIDE_LARGE(AspectRatio.FULLSCREEN_WIDE, Size.LARGE),
    STRIP_TALL_SMALL(AspectRatio.STRIP_TALL, Size.SMALL),
    STRIP_TALL_MEDIUM(AspectRatio.STRIP_TALL, Size.MEDIUM),
    STRIP_TALL_LARGE(AspectRatio.STRIP_TALL, Size.LARGE),
    STRIP_WIDE_SMALL(AspectRatio.STRIP_WIDE, Size.SMALL),
    STRIP_WIDE_MEDIUM(AspectRatio.STRIP_WIDE, Size.MEDIUM),
    STRIP_WIDE_LARGE(AspectRatio.STRIP_WIDE, Size.LARGE),
    NEWSFEED_TALL_SMALL(AspectRatio.NEWSFEED_TALL, Size.SMALL),
    NEWSFEED_TALL_MEDIUM(AspectRatio.NEWSFEED_TALL, Size.MEDIUM),
    NEWSFEED_TALL_LARGE(AspectRatio.NEWSFEED_TALL, Size.LARGE),
    NEWSFEED_WIDE_SMALL(AspectRatio.NEWSFEED_WIDE, Size.SMALL),
    NEWSFEED_WIDE_MEDIUM(AspectRatio.NEWSFEED_WIDE, Size.MEDIUM),
    NEWSFEED_WIDE_LARGE(AspectRatio.NEWSFEED_WIDE, Size.LARGE);

    public enum AspectRatio {
        PORTRAIT, LANDSCAPE, SQUARE, FULLSCREEN_TALL, FULLSCREEN_WIDE, STRIP_TALL, STRIP_WIDE, NEWSFEED_TALL, NEWSFEED_WIDE
    }

    public enum Size {
        SMALL, MEDIUM, LARGE
    }

    private final AspectRatio aspectRatio;
    private final Size size;

    CreativeType(AspectRatio aspectRatio, Size size) {
        this.aspectRatio = aspectRatio;
        this.size = size;
    }

    /**
     * Takes both the stored name and the server's lower-case form.
     */
    static CreativeType toEnum(String creativeType) {
        // Locale.ROOT keeps case mapping independent of the device locale; under a Turkish locale,
        // plain toUpperCase would map the i of "strip_wide_small" to a dotted capital and valueOf
        // would fail. An unknown name throws IllegalArgumentException.
        return valueOf(creativeType.toUpperCase(Locale.ROOT));
    }

    String toStringForJSON() {
        // For example, SQUARE_MEDIUM becomes "square_medium", which toEnum maps back.
        return name().toLowerCase(Locale.ROOT);
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public Size getSize() {
        return size;
    }
}
