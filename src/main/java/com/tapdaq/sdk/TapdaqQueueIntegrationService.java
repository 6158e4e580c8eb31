/*
 * Server lookups that take a credentials string and return raw JSON: queue ids for creative types
 * and device traits, one queue by id, and blocked targeting ids.
 */
package com.tapdaq.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

interface TapdaqQueueIntegrationService {

    JSONObject fetchQueueIds(String credentials, List<CreativeType> creativeTypes, String resolution, String country, String operatingSystemVersion);

    JSONObject fetchAdQueue(String credentials, String queueId);

    JSONArray fetchBlockedTargetingIds(String credentials, String idfa);
}
