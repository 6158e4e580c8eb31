/*
 * Fetches ad queue ids and ad queues from the Tapdaq server and keeps the SDK's shared queue map
 * in step with them. updateQueueIdsAndCorrespondingQueues fetches one queue id per creative type,
 * then edits Tapdaq's queue map in place. It removes types the server dropped, adds new ones, and
 * updates queues whose id changed, then saves the ids to shared preferences. fetchAds turns one
 * queue's JSON into NativeAd or InterstitialAd objects. updateBlockedTargetingIds refreshes the
 * targeting ids to exclude and persists the ad settings.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QueueServiceImpl implements QueueService {


    private final TapdaqQueueIntegrationService integrationService = new TapdaqQueueIntegrationServiceImpl();
    /**
     * Created on first use by tapdaqRepository(context) and reused afterwards.
     */
    private TapdaqRepository tapdaqRepository;

    @Override
    public List<Ad> fetchAds(String queueId) {
        // A null queueId skips the request and is logged as a failed fetch, giving an empty list.
        JSONObject fetchedAds = validateQueueIdAndFetch(queueId);
        if (fetchedAds == null) {
            Log.e("TAPDAQ", "Failed to fetch ad queue from server! queueId=" + queueId);
            return new ArrayList<>();
        }
        // Can still return null if the ad JSON cannot be parsed.
        return convertToAds(fetchedAds, queueId);
    }

    @Override
    public void updateQueueIdsAndCorrespondingQueues(Context context) {
        Map<CreativeType, String> fetchedQueueIds = fetchQueueIds();
        // A null result (failed fetch or parse) leaves the stored queues untouched. An empty map,
        // used when no creative types are configured, goes on through the updates below.
        if (fetchedQueueIds == null) return;

        Log.i("TAPDAQ", "Updating queue ids to matched the fetched ones.");

        Map<CreativeType, AdQueue> storedQueues = Tapdaq.tapdaq().getQueues();
        removeRedundantQueuesFromStored(storedQueues, fetchedQueueIds);
        addNewQueuesToStored(storedQueues, fetchedQueueIds);
        // Must come after addNewQueuesToStored: it looks up a stored queue for every fetched type,
        // and those lookups rely on the queues added there.
        updateQueueIdsAndQueues(storedQueues, fetchedQueueIds);

        Log.i("TAPDAQ", "Writing queue ids to shared preferences.");
        writeQueueIdsToSharedPreferences(storedQueues, context);

        Log.i("TAPDAQ", "Done updating queue ids.");
    }

    @Override
    public void updateBlockedTargetingIds(final Context context) {
        Log.i("TAPDAQ", "IDFA blocking is enabled. Will now update blocked targeting ids.");
        List<String> targetingIdList = new ArrayList<>();
        try {
            // The server request is sent with the app credentials and the device's IDFA.
            JSONArray blockedTargetingIds = integrationService.fetchBlockedTargetingIds(getCredentials(), Tapdaq.tapdaq().properties().getIdfa());
            if (!ValidationLog.notNull(blockedTargetingIds, "Failed to fetch blocked targeting ids from server")) {
                return;
            }
            Log.i("TAPDAQ", "Fetched " + blockedTargetingIds.length() + " blocked targeting ids from the server");
            for (int i = 0; i < blockedTargetingIds.length(); i++) {
                targetingIdList.add(blockedTargetingIds.getString(i));
            }

        } catch (JSONException e) {
            Log.e("TAPDAQ", "Couldn't convert fetched targeting ids to JSON!", e);
            return;
        }
        // The settings are updated only after every id has been read. Any JSON error returns
        // before this point, so the old exclusions are kept.
        Tapdaq.tapdaq().adSettings().updateExcludedTargetingIds(targetingIdList);
        tapdaqRepository(context).persistUpdatedAdSettings(Tapdaq.tapdaq().adSettings());
    }

    private Map<CreativeType, String> fetchQueueIds() {
        List<CreativeType> creativeTypes = Tapdaq.tapdaq().config().getSupportedCreativeTypes();
        if (creativeTypes == null || creativeTypes.isEmpty()) {
            Log.w("TAPDAQ", "Missing supported creative types - this means there will be no queue ids and no ads.");
            return Collections.emptyMap();
        }

        return fetchQueueIdsFromServer();
    }

    private Map<CreativeType, String> fetchQueueIdsFromServer() {

        JSONObject json = integrationService.fetchQueueIds(
                getCredentials(),
                Tapdaq.tapdaq().config().getSupportedCreativeTypes(),
                Tapdaq.tapdaq().properties().resolution(),
                Tapdaq.tapdaq().properties().country(),
                Tapdaq.tapdaq().properties().androidVersion()

        );
        if (!ValidationLog.notNull(json, "Failed to fetch queue ids from server")) {
            return null;
        }

        try {
            // Each element is expected to hold "creativeType" and "queueId". A missing key throws
            // and makes the whole fetch return null.
            JSONArray fetchedQueueIds = json.getJSONArray("queueIdList");
            Log.i("TAPDAQ", "Fetched " + fetchedQueueIds.length() + " queueIds from the server");
            return convertFetchedJSONToMap(fetchedQueueIds);

        } catch (JSONException e) {
            Log.e("TAPDAQ", "Couldn't convert fetched queue ids to JSON!", e);
            return null;
        }
    }

    private SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("tapdaq", Context.MODE_PRIVATE);
    }

    private void removeRedundantQueuesFromStored(Map<CreativeType, AdQueue> storedQueues, Map<CreativeType, String> fetchedQueueIds) {
        for (CreativeType creativeType : storedQueues.keySet()) {
            if (!fetchedQueueIds.containsKey(creativeType)) {
                storedQueues.remove(creativeType);
            }
        }
    }

    private void addNewQueuesToStored(Map<CreativeType, AdQueue> storedQueues, Map<CreativeType, String> fetchedQueueIds) {
        for (CreativeType fetchedType : fetchedQueueIds.keySet()) {
            if (!storedQueues.containsKey(fetchedType)) {
                storedQueues.put(fetchedType, new AdQueue(fetchedType));
            }
        }
    }

    private void updateQueueIdsAndQueues(Map<CreativeType, AdQueue> storedQueues, Map<CreativeType, String> fetchedQueueIds) {
        for (CreativeType creativeType : fetchedQueueIds.keySet()) {
            AdQueue storedQueue = storedQueues.get(creativeType);
            String fetchedQueueId = fetchedQueueIds.get(creativeType);
            String storedQueueId = storedQueue.getQueueId();

            // Only a new or changed id triggers AdQueue.update, so unchanged queues keep their
            // loaded ads.
            if (storedQueueId == null || !storedQueueId.equals(fetchedQueueId)) {
                storedQueue.setQueueId(fetchedQueueId);
                storedQueue.update();
            }
        }
    }

    // Stores the queue ids as pairs formatted like: "creativeType:queueId;creativeType:queueId"
    private void writeQueueIdsToSharedPreferences(Map<CreativeType, AdQueue> storedQueues, Context context) {
        // Example value: two types with ids a1 and b2 give "TYPE1:a1;TYPE2:b2" after the trailing
        // semicolon is removed. Types whose queue has no id are left out.
        SharedPreferences prefs = getSharedPreferences(context);
        StringBuilder writableQueueIds = new StringBuilder();

        for (CreativeType creativeType : storedQueues.keySet()) {
            String queueId = storedQueues.get(creativeType).getQueueId();
            if (queueId != null) {
                writableQueueIds.append(creativeType);
                writableQueueIds.append(":");
                writableQueueIds.append(queueId);
                writableQueueIds.append(";");
            }
        }

        if (writableQueueIds.length() != 0) { //Delete the semi colon at the end
            writableQueueIds.deleteCharAt(writableQueueIds.lastIndexOf(";"));
        }

        SharedPreferences.Editor edit = prefs.edit();
        // An empty string is written when no queue has an id.
        edit.putString("queueIds", writableQueueIds.toString());
        edit.apply();
    }


    private Map<CreativeType, String> convertFetchedJSONToMap(JSONArray fetchedQueueIds) throws JSONException {
        Map<CreativeType, String> idMap = new HashMap<>();

        for (int i = 0; i < fetchedQueueIds.length(); i++) {
            JSONObject jsonQueueObj = fetchedQueueIds.getJSONObject(i);
            // When the server lists a type twice, the first queueId is kept.
            CreativeType creativeType = CreativeType.toEnum(jsonQueueObj.getString("creativeType"));
            String queueId = jsonQueueObj.getString("queueId");
            if (!idMap.containsKey(creativeType)) {
                idMap.put(creativeType, queueId);
            }
        }
        return idMap;
    }

    private List<Ad> convertToAds(JSONObject adsJson, String queueId) {
        List<Ad> ads = new ArrayList<>();
        try {
            // A response without "adverts" gives an empty list, while a malformed advert discards
            // all of them and returns null.
            if (!adsJson.has("adverts")) {
                Log.i("TAPDAQ", "No ads found for queueId=" + queueId);
            } else {
                JSONArray adverts = adsJson.getJSONArray("adverts");
                for (int i = 0; i < adverts.length(); i++) {
                    JSONObject adJson = adverts.getJSONObject(i);
                    // A "metadata" object marks a native ad. Anything else is built as an
                    // interstitial.
                    if (adJson.has("metadata")) {
                        ads.add(convertToNativeAd(adJson));
                    } else {
                        ads.add(convertToInterstitialAd(adJson));
                    }
                }
            }
            return ads;
        } catch (JSONException e) {
            Log.e("TAPDAQ", "Could not convert json queues to ads! queueId=" + queueId, e);
            return null;
        }
    }

    private InterstitialAd convertToInterstitialAd(JSONObject interstitialJson) throws JSONException {
        // appId, targetingId, storeId, creativeId and imageUrl are required and throw when absent.
        // Optional keys become null, an empty customUrl becomes null, and a missing
        // isBlockingInstalledApp becomes false.
        InterstitialAd interstitial = new InterstitialAd(
                interstitialJson.getString("appId"),
                interstitialJson.has("subscriptionId") ? interstitialJson.getString("subscriptionId") : null,
                interstitialJson.getString("targetingId"),
                interstitialJson.getString("storeId"),
                interstitialJson.has("customUrl") && !interstitialJson.getString("customUrl").isEmpty() ? interstitialJson.getString("customUrl") : null,
                interstitialJson.has("isBlockingInstalledApp") && interstitialJson.getBoolean("isBlockingInstalledApp"),
                interstitialJson.has("frequencyCap") ? interstitialJson.getInt("frequencyCap") : null,
                interstitialJson.has("frequencyCapDurationInDays") ? interstitialJson.getInt("frequencyCapDurationInDays") : null
        );
        Creative creative = new Creative(interstitialJson.getString("creativeId"), interstitialJson.getString("imageUrl"));
        interstitial.setCreative(creative);
        return interstitial;
    }

    private NativeAd convertToNativeAd(JSONObject nativeJson) throws JSONException {
        // Within metadata only iconUrl is required. Every other field is null when its key is
        // absent, and "ctaText" supplies the button text.
        JSONObject metadataJson = nativeJson.getJSONObject("metadata");
        NativeAd nativeAd = new NativeAd(
                nativeJson.getString("appId"),
                nativeJson.has("subscriptionId") ? nativeJson.getString("subscriptionId") : null,
                nativeJson.getString("targetingId"),
                nativeJson.getString("storeId"),
                nativeJson.has("customUrl") && !nativeJson.getString("customUrl").isEmpty() ? nativeJson.getString("customUrl") : null,
                nativeJson.has("isBlockingInstalledApp") && nativeJson.getBoolean("isBlockingInstalledApp"),
                nativeJson.has("frequencyCap") ? nativeJson.getInt("frequencyCap") : null,
                nativeJson.has("frequencyCapDurationInDays") ? nativeJson.getInt("frequencyCapDurationInDays") : null,
                metadataJson.getString("iconUrl"),
                metadataJson.has("appName") ? metadataJson.getString("appName") : null,
                metadataJson.has("description") ? metadataJson.getString("description") : null,
                metadataJson.has("ageRating") ? metadataJson.getString("ageRating") : null,
                metadataJson.has("appSize") ? metadataJson.getString("appSize") : null,
                metadataJson.has("averageReview") ? metadataJson.getString("averageReview") : null,
                metadataJson.has("totalReviews") ? metadataJson.getString("totalReviews") : null,
                metadataJson.has("category") ? metadataJson.getString("category") : null,
                metadataJson.has("appVersion") ? metadataJson.getString("appVersion") : null,
                metadataJson.has("price") ? metadataJson.getString("price") : null,
                metadataJson.has("currency") ? metadataJson.getString("currency") : null,
                metadataJson.has("developerName") ? metadataJson.getString("developerName") : null,
                metadataJson.has("ctaText") ? metadataJson.getString("ctaText") : null
        );
        Creative creative = new Creative(nativeJson.getString("creativeId"), nativeJson.getString("imageUrl"));
        nativeAd.setCreative(creative);
        return nativeAd;
    }

    private JSONObject validateQueueIdAndFetch(String queueId) {
        JSONObject fetchedQueues = null;
        if (queueId != null) {
            fetchedQueues = integrationService.fetchAdQueue(getCredentials(), queueId);
        }
        return fetchedQueues;
    }

    private String getCredentials() {
        // Credentials take the form "applicationId:clientKey", built from the current Tapdaq
        // properties on every request.
        return Tapdaq.tapdaq().properties().getApplicationId() + ":" + Tapdaq.tapdaq().properties().getClientKey();
    }

    private TapdaqRepository tapdaqRepository(Context context) {
        if (tapdaqRepository == null) {
            tapdaqRepository = new TapdaqRepositoryImpl(context);
        }
        return tapdaqRepository;
    }
}
