/*
 * Sends analytics events as JSON POST requests that carry Basic credentials, and returns the HTTP
 * status. bootUp, sendImpression and click each build their endpoint by appending a path to a base
 * URL. That base URL switches to the test host when test adverts are enabled in the config. Each
 * then hands off to postRequest, which builds the credentials from the stored application id and
 * client key. Any failure comes back as status 0 rather than an exception.
 */
package com.tapdaq.sdk;

import android.util.Base64;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

class TapdaqAnalyticsIntegrationServiceImpl implements TapdaqAnalyticsIntegrationService {

    @Override
    public int bootUp(JSONObject dataObject) {
        String bootUpUrl = getBaseUrl() + TapdaqAnalyticsUrl.BOOTUP;

        return postRequest(getCredentials(), bootUpUrl, dataObject);
    }

    @Override
    public int sendImpression(JSONObject dataObject){
        String analyticsUrl = getBaseUrl() + TapdaqAnalyticsUrl.IMPRESSION;

        return postRequest(getCredentials(), analyticsUrl, dataObject);
    }

    @Override
    public int click(JSONObject dataObject) {
        String analyticsUrl = getBaseUrl() + TapdaqAnalyticsUrl.CLICK;

        return postRequest(getCredentials(), analyticsUrl, dataObject);
    }

    /**
     * Returns the server's status code, or 0 when building the entity or executing the request
     * throws. Callers therefore see a failed send as a non-2xx code.
     */
    private int postRequest(String credentials, String url, JSONObject dataObject) {
        int responseCode = 0;

        HttpPost postRequest = new HttpPost(url);
        // The Basic auth value is the Base64 of "applicationId:clientKey" as built by
        // getCredentials. NO_WRAP keeps the encoded value on one header line.
        String encoding = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        postRequest.setHeader("Authorization", "Basic " + encoding);
        postRequest.setHeader("sdkIdentifier", "android-sdk_2.4.1");

        try {
            StringEntity entity = new StringEntity(dataObject.toString());
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
            postRequest.setEntity(entity);

            HttpResponse response = getNewHttpClient().execute(postRequest);

            responseCode = response.getStatusLine().getStatusCode();
        } catch (Exception exception) {
            Log.e("TAPDAQ", "Something went wrong while trying to post analytics!", exception);
        }

        return responseCode;
    }

    /**
     * Package-visible so a subclass can supply a different client. A new client is created for
     * every request.
     */
    HttpClient getNewHttpClient() {
        return new DefaultHttpClient();
    }

    private String getCredentials() {
        return Tapdaq.tapdaq().properties().getApplicationId() + ":" + Tapdaq.tapdaq().properties().getClientKey();
    }

    private String getBaseUrl() {
        return Tapdaq.tapdaq().config().testAdvertsEnabled() ? TapdaqAnalyticsUrl.BASE_URL_TEST.toString() : TapdaqAnalyticsUrl.BASE_URL.toString();
    }
}
