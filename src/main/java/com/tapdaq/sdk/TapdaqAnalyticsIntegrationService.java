/*
 * Bootup, impression and click analytics sent as JSON, each returning an int.
 */
package com.tapdaq.sdk;

import org.json.JSONObject;

interface TapdaqAnalyticsIntegrationService {

    int bootUp(JSONObject dataObject);

    int sendImpression(JSONObject dataObject);

    int click(JSONObject dataObject);
}
