/*
 * Builds the JSON bodies for boot-up, impression and click analytics events and reports whether
 * the server accepted each one. Each public method fills a JSONObject, attaches the nested
 * deviceUser and device blocks read from Tapdaq.tapdaq().properties(), and passes the object to
 * the integration service. The returned status is turned into a boolean by isHttpOk. A
 * JSONException while building is only logged, so the request is still sent with whatever fields
 * were put before the failure.
 */
package com.tapdaq.sdk;

import android.os.Build;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class TapdaqAnalyticsServiceImpl implements TapdaqAnalyticsService {

    private final TapdaqAnalyticsIntegrationService integrationService = new TapdaqAnalyticsIntegrationServiceImpl();

    @Override
    public boolean bootUp() {
        JSONObject dataObject = new JSONObject();

        try {
            // Timestamp in whole seconds since the epoch: integer division drops the milliseconds,
            // so 1,700,000,123,456 ms becomes 1,700,000,123.
            dataObject.put("dateCreated", System.currentTimeMillis() / 1000);
            dataObject.put("firstBootup", Tapdaq.tapdaq().properties().getIsFirstBootup());
            dataObject.put("sdkIdentifier", "android-sdk_2.4.1");
            dataObject.put("deviceUser", getDeviceUserJSON());
        } catch (JSONException jsonException) {
            Log.e("TAPDAQ", "Something went wrong while creating bootUp JSON for analytics!", jsonException);
        }

        int responseCode = integrationService.bootUp(dataObject);

        return isHttpOk(responseCode);
    }

    @Override
    public boolean sendImpression(ImpressionData impressionData) {
        JSONObject dataObject = new JSONObject();

        try {
            addAnalyticsData(impressionData, dataObject);
        }
        catch (JSONException jsonException){
            Log.e("TAPDAQ", "Something went wrong while creating impression JSON for analytics!", jsonException);
        }

        int responseCode = integrationService.sendImpression(dataObject);

        return isHttpOk(responseCode);
    }

    @Override
    public boolean click(ClickData clickData) {
        JSONObject dataObject = new JSONObject();

        try {
            addAnalyticsData(clickData, dataObject);
            // Added after the shared fields, so a click body is the impression body plus clickId.
            dataObject.put("clickId", clickData.getClickId());
        } catch (JSONException jsonException) {
            Log.e("TAPDAQ", "Something went wrong while creating click JSON for analytics!", jsonException);
        }

        int responseCode = integrationService.click(dataObject);

        return isHttpOk(responseCode);
    }

    /**
     * Writes the fields shared by impressions and clicks. subscriptionId is put only when the data
     * reports having one; otherwise the key is absent rather than null.
     */
    private void addAnalyticsData(AnalyticsData analyticsData, JSONObject dataObject) throws JSONException {
        dataObject.put("advertiserId", analyticsData.getApplicationId());
        dataObject.put("targetingId", analyticsData.getTargetingId());
        dataObject.put("dateCreated", System.currentTimeMillis() / 1000);
        dataObject.put("creativeId", analyticsData.getCreativeId());
        dataObject.put("sdkIdentifier", "android-sdk_2.4.1");
        dataObject.put("advertAspectRatio", getAdvertAspectRatioJSON(analyticsData));
        dataObject.put("deviceUser", getDeviceUserJSON());
        if (analyticsData.hasSubscriptionId()) {
            dataObject.put("subscriptionId", analyticsData.getSubscriptionId());
        }
    }

    private JSONObject getDeviceUserJSON() throws JSONException {
        JSONObject deviceUserObject = new JSONObject();

        deviceUserObject.put("identifier", Tapdaq.tapdaq().properties().getIdfa());
        // Lower-cased before sending, e.g. a country of "GB" as read from the locale is sent as
        // "gb".
        deviceUserObject.put("country", Tapdaq.tapdaq().properties().country().toLowerCase());
        deviceUserObject.put("locale", Tapdaq.tapdaq().properties().locale());
        deviceUserObject.put("device", getDeviceJSON());

        return deviceUserObject;
    }

    private JSONObject getDeviceJSON() throws JSONException {
        JSONObject deviceObject = new JSONObject();

        // Manufacturer and model are joined with a hyphen into one string.
        deviceObject.put("deviceModel", Build.MANUFACTURER + "-" + Build.MODEL);
        deviceObject.put("operatingSystem", "android");
        deviceObject.put("operatingSystemVersion", Tapdaq.tapdaq().properties().androidVersion());
        deviceObject.put("aspectRatio", getDeviceAspectRatioJSON());
        deviceObject.put("resolution", Tapdaq.tapdaq().properties().resolution());

        return deviceObject;
    }

    private JSONObject getDeviceAspectRatioJSON() throws JSONException {
        JSONObject deviceAspectRatioObject = new JSONObject();

        deviceAspectRatioObject.put("height", Tapdaq.tapdaq().properties().getAspectRatioHeight());
        deviceAspectRatioObject.put("width", Tapdaq.tapdaq().properties().getAspectRatioWidth());

        return deviceAspectRatioObject;
    }

    /**
     * The ratio comes from the creative type rather than the device, so it describes the advert
     * format.
     */
    private JSONObject getAdvertAspectRatioJSON(AnalyticsData analyticsData) throws JSONException {
        JSONObject advertAspectRatioObject = new JSONObject();
        advertAspectRatioObject.put(
                "height",
                CreativeAspectRatioService.getAspectRatioHeight(analyticsData.getCreativeType())
        );
        advertAspectRatioObject.put(
                "width",
                CreativeAspectRatioService.getAspectRatioWidth(analyticsData.getCreativeType())
        );

        return advertAspectRatioObject;
    }

    /**
     * Only 200 to 299 counts as success. The 0 from a failed post, or any other status, is logged
     * as a warning and returns false, which makes TapdaqInitializerRunnable retry boot-up.
     */
    private boolean isHttpOk(int httpResponseCode) {
        boolean isHttpOk = httpResponseCode >= 200 && httpResponseCode <= 299;

        if (!isHttpOk) {
            Log.w("TAPDAQ", "Analytics http response code: " + httpResponseCode);
        }

        return isHttpOk;
    }
}
