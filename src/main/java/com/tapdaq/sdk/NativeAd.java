/*
 * Ad carrying app-store metadata for the host app to lay out itself, built by QueueServiceImpl
 * from an advert's metadata object. The host app calls triggerDisplay when it shows the ad and
 * triggerClick when the user taps it. Each of these sends stats that are tagged with the ad's ids,
 * creative id and creative type. The icon bitmap and the creative type are set later through
 * package setters, and they stay null until then.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.graphics.Bitmap;

public class NativeAd extends Ad {

    private final String iconUrl;
    private final String appName;
    private final String description;
    private final String ageRating;
    private final String appSize;
    private final String averageReview;
    private final String totalReviews;
    private final String category;
    private final String appVersion;
    private final String price;
    private final String currency;
    private final String developerName;
    private final String buttonText;
    /**
     * Starts null. It is filled in through setIconImage, which is fed from iconUrl.
     */
    private Bitmap iconImage;
    /**
     * Null until setCreativeType is called, and it is sent as is in both the impression and the
     * click stats.
     */
    private CreativeType creativeType;

    public NativeAd(String applicationId, String subscriptionId, String targetingId,
                    String storeId, String customUrl, boolean isBlockingInstalledApp, Integer frequencyCap,
                    Integer frequencyCapDurationInDays, String iconUrl, String appName, String description, String ageRating,
                    String appSize, String averageReview, String totalReviews, String category,
                    String appVersion, String price, String currency, String developerName, String buttonText) {
        super(applicationId, subscriptionId, targetingId, storeId, customUrl, isBlockingInstalledApp, frequencyCap, frequencyCapDurationInDays);
        this.iconUrl = iconUrl;
        this.appName = appName;
        this.description = description;
        this.ageRating = ageRating;
        this.appSize = appSize;
        this.averageReview = averageReview;
        this.totalReviews = totalReviews;
        this.category = category;
        this.appVersion = appVersion;
        this.price = price;
        this.currency = currency;
        this.developerName = developerName;
        this.buttonText = buttonText;
    }

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getAgeRating() {
        return ageRating;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getAverageReview() {
        return averageReview;
    }

    public String getTotalReviews() {
        return totalReviews;
    }

    public String getCategory() {
        return category;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Bitmap getIconImage() {
        return iconImage;
    }

    String getIconUrl() {
        return iconUrl;
    }

    void setIconImage(Bitmap iconImage) {
        this.iconImage = iconImage;
    }

    void setCreativeType(CreativeType creativeType) {
        this.creativeType = creativeType;
    }

    public void triggerDisplay(Context context) {
        // Updates the frequency-cap counter before sending stats, so each call counts as one
        // display even if sending fails.
        Tapdaq.tapdaq().updateImpressionCounter(this, context);
        ImpressionData impressionData = new ImpressionData(
                applicationId,
                targetingId,
                subscriptionId,
                getCreativeId(),
                creativeType
        );
        Tapdaq.tapdaq().sendStats(impressionData, context);
    }

    public void triggerClick(Context context) {
        // The click intent is started first. If startActivity throws, no click stats are sent.
        context.startActivity(getClickIntent(context));

        ClickData clickData = new ClickData(
                applicationId,
                targetingId,
                subscriptionId,
                getCreativeId(),
                creativeType
        );
        Tapdaq.tapdaq().sendStats(clickData, context);
    }

    public Bitmap getImage() {
        Creative creative = getCreative();
        // Returns null while no creative is attached.
        return creative == null ? null : creative.getImage();
    }

    /**
     * Unlike getImage, this has no null check, so both trigger methods need a creative to be set.
     */
    private String getCreativeId() {
        return getCreative().getCreativeId();
    }
}
