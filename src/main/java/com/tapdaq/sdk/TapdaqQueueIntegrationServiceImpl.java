/*
 * Fetches queue ids, ad queues and blocked targeting ids from the ad server with GET requests
 * carrying Basic credentials. Each public method builds URL-encoded query parameters and appends
 * them to a base URL that switches to the test host when test adverts are enabled. getResponse
 * then sends the request, retrying every 10 seconds on I/O errors and on statuses that are neither
 * OK nor server issues. The body is read as text and parsed into a JSONObject or JSONArray. Null
 * is returned when there is no response, the body cannot be read, or parsing fails.
 */
package com.tapdaq.sdk;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TapdaqQueueIntegrationServiceImpl implements TapdaqQueueIntegrationService {

    @Override
    public JSONObject fetchQueueIds(String credentials, List<CreativeType> creativeTypes, String resolution, String country, String operatingSystemVersion) {
        // Creative types are joined into one comma-separated value of their toStringForJSON forms,
        // e.g. two types become "a,b".
        BasicNameValuePair paramCreativeTypes = createParameterPair(AdUrls.PARAM_CREATIVE_TYPES, getCommaSeparatedString(creativeTypes));
        BasicNameValuePair paramResolution = createParameterPair(AdUrls.PARAM_RESOLUTION, resolution);
        BasicNameValuePair paramCountry = createParameterPair(AdUrls.PARAM_COUNTRY, country);
        BasicNameValuePair paramOsVersion = createParameterPair(AdUrls.PARAM_OS_VERSION, operatingSystemVersion);
        BasicNameValuePair paramOS = createParameterPair(AdUrls.PARAM_OS, AdUrls.VALUE_OS);

        List<NameValuePair> params = createParameters(paramCreativeTypes, paramResolution, paramCountry, paramOsVersion, paramOS);
        String fetchAdQueueQueueIdsUrl = generateUrlWithParameters(getAdBaseUrl() + AdUrls.URL_FETCH_QUEUE_IDS, params);

        HttpResponse response = getResponse(credentials, fetchAdQueueQueueIdsUrl);

        return getJsonObject(response);
    }

	@Override
	public JSONObject fetchAdQueue(String credentials, String queueId) {
        BasicNameValuePair paramQueueId = createParameterPair(AdUrls.PARAM_QUEUE_ID, queueId);

        List<NameValuePair> params = createParameters(paramQueueId);
        String fetchAdQueueUrl = generateUrlWithParameters(getAdBaseUrl() + AdUrls.URL_FETCH_ADS, params);

        HttpResponse response = getResponse(credentials, fetchAdQueueUrl);

        return getJsonObject(response);
    }

    @Override
    public JSONArray fetchBlockedTargetingIds(String credentials, String idfa) {
        BasicNameValuePair paramIdfa = createParameterPair(AdUrls.PARAM_IDFA, idfa);

        List<NameValuePair> params = createParameters(paramIdfa);
        String fetchBlockedTargetingIdsUrl = generateUrlWithParameters(getAdBaseUrl() + AdUrls.URL_FETCH_BLOCKED_TARGETING_IDS, params);

        HttpResponse response = getResponse(credentials, fetchBlockedTargetingIdsUrl);

        return getJsonArray(response);
    }

    /**
     * Null here means the read or the parse failed, which callers must tell apart from an empty
     * array.
     */
    private JSONArray getJsonArray(HttpResponse response) {
        if(response == null){
            return null;
        }

        String httpResponse = getJSONString(response);

        if(httpResponse == null){
            return null;
        }

        try {
            return new JSONArray(httpResponse);
        } catch (JSONException jsonException) {
            Log.e("TAPDAQ", "Failed to transform response to JSON.", jsonException);
            return null;
        }
    }

    private JSONObject getJsonObject(HttpResponse response) {
        if(response == null){
            return null;
        }

        String httpResponse = getJSONString(response);

        if(httpResponse == null){
            return null;
        }

        try {
            return new JSONObject(httpResponse);
        } catch (JSONException jsonException) {
            Log.e("TAPDAQ", "Failed to transform response to JSON.", jsonException);
            return null;
        }
    }

    /**
     * Returns only once the server answers with an OK status or one that TapdaqUtil classes as a
     * server issue. Every other status, and every IOException, waits 10 seconds and calls this
     * method again, so the call can block indefinitely. Each I/O failure also fires
     * didFailToReachServer.
     */
    private HttpResponse getResponse(String credentials, String url) {
        HttpResponse response;

        HttpGet request = new HttpGet(url);
        // Same scheme as the analytics posts: the Base64 of the supplied credentials string,
        // without line wrapping.
        String encoding = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        request.setHeader("Authorization", "Basic " + encoding);
        request.setHeader("sdkIdentifier", "android-sdk_2.4.1");
        try {
            response = getNewHttpClient().execute(request);
            StatusLine statusLine = response.getStatusLine();
            if(!TapdaqUtil.isHttpOk(statusLine) && !TapdaqUtil.isHavingServerIssues(statusLine)){
                Log.i("TAPDAQ", "Retrying fetching (will repeat every 10 seconds)");
                TapdaqUtil.wait(10000);
                return getResponse(credentials, url);
            }
            return response;
        } catch (IOException exception) {
            Tapdaq.tapdaq().callbacks().didFailToReachServer();
            Log.w("TAPDAQ", "Failed to fetch from the server. Retrying fetching (will repeat every 10 seconds)");
            TapdaqUtil.wait(10000);
            return getResponse(credentials, url);
        }
    }

    private String getJSONString(HttpResponse response) {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            InputStream inputStream = response.getEntity().getContent();
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            // Lines are concatenated without separators, which is enough for JSON because line
            // breaks there are only whitespace between tokens.
            while ((line = inputReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            return stringBuilder.toString();
        } catch (IOException exception) {
            Log.e("TAPDAQ", "Failed to transform response to JSON.", exception);
            return null;
        }
    }

    private BasicNameValuePair createParameterPair(AdUrls key, Object value){
        // Values are converted with toString, so enums and other non-string values are sent in
        // their string form.
        return new BasicNameValuePair(key.toString(), value.toString());
    }

    private List<NameValuePair> createParameters(NameValuePair... pairs){
        // Arrays.asList returns a fixed-size list backed by the argument array.
        return Arrays.asList(pairs);
    }

    private String generateUrlWithParameters(String baseUrl, List<NameValuePair> params){
        // Pairs are encoded and joined with "&", with spaces encoded as "+", so a pair (k, "a b")
        // yields "?k=a+b".
        String urlWithParams = baseUrl + "?" + URLEncodedUtils.format(params, "UTF-8");

        return urlWithParams;
    }

    HttpClient getNewHttpClient() {
        return new DefaultHttpClient();
    }

    private String getCommaSeparatedString(List<CreativeType> creativeTypes) {
        StringBuilder stringBuilder = new StringBuilder();

        for (CreativeType creativeType : creativeTypes){
            stringBuilder.append(creativeType.toStringForJSON());
            stringBuilder.append(",");
        }

        // The builder ends with a trailing comma that is cut off here, so the list must hold at
        // least one type; an empty list makes substring(0, -1) throw.
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    private String getAdBaseUrl() {
        // Read on every call, so a change to the test-adverts setting applies to the next request.
        if (Tapdaq.tapdaq().config().testAdvertsEnabled()) {
            return AdUrls.TEST_BASE.toString();
        }

        return AdUrls.BASE.toString();
    }
}
