package com.tapdaq.sdk;

/**
 * What the SDK tells its host. Every method does nothing here; a host overrides those it needs
 * and hands its callbacks to Tapdaq.setCallbacks.
 */
public class TapdaqCallbacks {

    public void didDisplayInterstitial() {
    }

    public void didCloseInterstitial() {
    }

    public void didClickInterstitial() {
    }

    public void didFailToReachServer() {
    }

    public void hasAdsAvailable(CreativeType creativeType) {
    }

    public void hasAdsAvailable(CreativeType.AspectRatio aspectRatio, CreativeType.Size size) {
    }

    public void hasPortraitInterstitialAvailable() {
    }

    public void hasLandscapeInterstitialAvailable() {
    }

    public void hasNoAdsAvailable(CreativeType creativeType) {
    }

    public void hasNoAdsAvailable(CreativeType.AspectRatio aspectRatio, CreativeType.Size size) {
    }

    public void hasNoPortraitInterstitialAvailable() {
    }

    public void hasNoLandscapeInterstitialAvailable() {
    }
}
