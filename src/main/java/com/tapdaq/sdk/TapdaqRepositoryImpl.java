/*
 * Saves SDK state to the app-private preferences file and rebuilds objects from it: configuration,
 * device and app properties, the blocked targeting ids, per-subscription display trackers and
 * stored queue ids. Every writer fills one editor and commits it with apply(), so the write to
 * disk happens in the background. persistConfiguration and persistProperties both set the shared
 * "hasBeenInitialized" flag, and fetchConfig and fetchProperties return null until one of them has
 * run. Queue ids are stored as creativeType:queueId pairs. Each display tracker is stored under a
 * key made from a fixed prefix plus the subscription id. fetchFrequencyCapTracker also deletes
 * expired trackers while it reads them.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads and writes the "tapdaq" preferences file in private mode. Lists are stored as
 * ';'-joined strings, so a list value must not itself contain ';'.
 */
class TapdaqRepositoryImpl implements TapdaqRepository {

    private SharedPreferences sharedPreferences;

    TapdaqRepositoryImpl(Context context) {
        sharedPreferences = context.getSharedPreferences("tapdaq", Context.MODE_PRIVATE);
    }

    @Override
    public Boolean hasInitializationDataBeenPersistedPreviously() {
        if (sharedPreferences.contains("applicationId") &&
                sharedPreferences.contains("clientKey") &&
                sharedPreferences.contains("idfa")) {
            Log.i("TAPDAQ", "Tapdaq has previously been initialized on this device.");
            return true;
        } else {
            Log.e("TAPDAQ", "Tapdaq has not previously been initialized on this device.");
            return false;
        }
    }

    @Override
    public Map<CreativeType, AdQueue> fetchEmptyQueuesWithQueueIds() {
        String allQueueIds = sharedPreferences.getString("queueIds", null);
        if (allQueueIds != null && !allQueueIds.isEmpty()) {
            return transformQueueIdsToMapOfAdQueues(allQueueIds.split(";"));
        }
        return null;
    }


    @Override
    public void persistConfiguration(TapdaqConfig config) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("hasBeenInitialized", true)
                .putInt("frequencyCap", config.getFrequencyCap())
                .putInt("frequencyCapDurationInDays", config.getFrequencyCapDurationInDays())
                .putInt("maxNumberCache", config.getMaxNumberOfCachedAdverts())
                .putBoolean("isBlockingIDFA", config.isBlockingIDFAs())
                .putString("supportedCreativeTypes", getStringForSharedPreferences(config.getSupportedCreativeTypes()));
        editor.apply();
    }

    @Override
    public void persistProperties(TapdaqProperties properties) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("hasBeenInitialized", true)
                .putString("applicationId", properties.getApplicationId())
                .putString("clientKey", properties.getClientKey())
                .putString("idfa", properties.getIdfa())
                .putString("resolution", properties.resolution())
                .putString("country", properties.country())
                .putString("locale", properties.locale())
                .putString("androidVersion", properties.androidVersion())
                .putLong("frequencyCapExpiration", properties.getFrequencyCapExpiration().getTime())
                .putBoolean("isSlim", properties.isSlim());
        editor.apply();
    }

    @Override
    public void persistUpdatedAdSettings(AdSettings adSettings) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (adSettings.excludedTargetingIdsHaveBeenUpdatedSinceLastPersist()) {
            editor.putString("blockedTargetingIds",
                    transformBlockedTargetingIdsForPersisting(adSettings.getExcludedTargetingIds())
            );
            adSettings.excludedTargetingIdsHaveBeenPersisted(true);
        }
        Set<String> updatedIds = new HashSet<>(adSettings.extractIdsForUpdate());
        for (String id : updatedIds) {
            DisplayTracker displayTracker = adSettings.getDisplayTracker(id);
            editor.putString("subscriptionFrequencyCapData" + id, convertToString(displayTracker));
        }
        editor.apply();
    }

    @Override
    public TapdaqConfig fetchConfig() {
        // The flag is shared with persistProperties, so after only persistProperties has run this
        // returns a config built from the defaults (0, false, no creative types).
        if (!sharedPreferences.getBoolean("hasBeenInitialized", false)) {
            return null;
        }
        String stringCreativeTypes = sharedPreferences.getString("supportedCreativeTypes", null);
        Integer maxCacheAds = sharedPreferences.getInt("maxNumberCache", 0);
        Boolean isBlockingIDFA = sharedPreferences.getBoolean("isBlockingIDFA", false);
        Integer frequencyCap = sharedPreferences.getInt("frequencyCap", 0);
        Integer frequencyCapDuration = sharedPreferences.getInt("frequencyCapDurationInDays", 0);
        Boolean testMode = sharedPreferences.getBoolean("testModeEnabled", false);

        return new TapdaqConfig()
                .withCreativeTypesSupport(transformCreativeTypes(stringCreativeTypes))
                .withMaxNumberOfCachedAdverts(maxCacheAds)
                .withIDFABlocking(isBlockingIDFA)
                .withFrequencyCapping(frequencyCap, frequencyCapDuration)
                .withTestAdvertsEnabled(testMode);
    }

    @Override
    public TapdaqProperties fetchProperties() {
        if (!sharedPreferences.getBoolean("hasBeenInitialized", false)) {
            return null;
        }

        String applicationId = sharedPreferences.getString("applicationId", null);
        String clientKey = sharedPreferences.getString("clientKey", null);
        String idfa = sharedPreferences.getString("idfa", null);
        String resolution = sharedPreferences.getString("resolution", null);
        String country = sharedPreferences.getString("country", null);
        String locale = sharedPreferences.getString("locale", null);
        String androidVersion = sharedPreferences.getString("androidVersion", null);
        // Nothing in this class writes these keys, so they come back as 0 unless written
        // elsewhere.
        Integer aspectRatioHeight = sharedPreferences.getInt("aspectRatioHeight", 0);
        Integer aspectRatioWidth = sharedPreferences.getInt("aspectRatioWidth", 0);
        // A missing value gives a Date at the epoch (0 ms), which is already in the past.
        Long frequencyCapExpiration = sharedPreferences.getLong("frequencyCapExpiration", 0);
        // Unlike the other booleans, a missing "isSlim" defaults to true.
        Boolean isDataSlim = sharedPreferences.getBoolean("isSlim", true);

        return new TapdaqProperties(applicationId, clientKey, idfa, resolution, country, locale, androidVersion,
                new Date(frequencyCapExpiration), aspectRatioHeight, aspectRatioWidth, false, isDataSlim);
    }

    @Override
    public AdSettings fetchAdSettings() {
        List<String> excludedTargetingIds = fetchBlockedTargetingIds();
        Map<String, DisplayTracker> displayTrackers = fetchFrequencyCapTracker();

        return new AdSettings(excludedTargetingIds, displayTrackers);
    }

    /**
     * Scans every stored key and keeps those with the tracker prefix. Trackers that have not
     * expired go into a ConcurrentHashMap keyed by the text left after the prefix is removed.
     * Expired ones are removed from storage. Example: "subscriptionFrequencyCapData42" =
     * "3;1;2;5000" has expiration 5000 ms after the epoch, so it is removed. With a future
     * expiration, id "42" would get cap 3, duration 1, count 2.
     */
    private Map<String, DisplayTracker> fetchFrequencyCapTracker() {
        Map<String, DisplayTracker> displayTrackers = new ConcurrentHashMap<>();

        Map<String, ?> allEntries = sharedPreferences.getAll();
        Set<String> keys = allEntries.keySet();
        Date currentTime = new Date();
        // Removals go through this one editor, not the map returned by getAll(), and are committed
        // once by apply() after the loop.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : keys) {
            if (key.startsWith("subscriptionFrequencyCapData")) {
                // Stored as displayCap;durationInDays;displayCount;expirationMillis
                String frequencyCapData = sharedPreferences.getString(key, null);
                // A value with fewer than four fields throws ArrayIndexOutOfBoundsException, and a
                // non-numeric field throws NumberFormatException.
                String[] splitData = frequencyCapData.split(";");
                Date frequencyCapExpiration = new Date(Long.valueOf(splitData[3]));
                // after() is strict, so a tracker whose expiration equals the current millisecond
                // is kept.
                if (currentTime.after(frequencyCapExpiration)) {
                    editor.remove(key);
                } else {
                    DisplayTracker displayTracker = new DisplayTracker(
                            Integer.valueOf(splitData[0]),
                            Integer.valueOf(splitData[1]),
                            Integer.valueOf(splitData[2]),
                            frequencyCapExpiration
                    );
                    displayTrackers.put(
                            key.replace("subscriptionFrequencyCapData", ""),
                            displayTracker
                    );
                }
            }
        }
        editor.apply();
        return displayTrackers;
    }

    /**
     * Never returns null. A missing or empty value gives an empty mutable list. "a;b" gives [a,
     * b]. String.split drops trailing empty tokens, so "a;" gives [a].
     */
    private List<String> fetchBlockedTargetingIds() {
        String stringTargetingIds = sharedPreferences.getString("blockedTargetingIds", null);
        List<String> targetingIds = new ArrayList<>();
        if (stringTargetingIds != null && !stringTargetingIds.isEmpty()) {
            String[] splitIds = stringTargetingIds.split(";");
            targetingIds = new ArrayList<>(Arrays.asList(splitIds));
        }
        return targetingIds;
    }

    /**
     * Each element is written with its toString(). The trailing ';' is the last character
     * appended, so lastIndexOf removes exactly that one: [X, Y] builds "X;Y;" and returns "X;Y".
     * An empty list returns "".
     */
    private String getStringForSharedPreferences(List<?> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object object : list) {
            stringBuilder.append(object).append(";");
        }
        if (stringBuilder.length() != 0) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(";"));
        }
        return stringBuilder.toString();
    }

    private CreativeType[] transformCreativeTypes(String creativeTypes) {
        // Reverses getStringForSharedPreferences, one CreativeType per ';'-separated token. Absent
        // (only persistProperties has run) or empty, it gives no types.
        if (creativeTypes == null || creativeTypes.isEmpty()) {
            return new CreativeType[0];
        }
        String[] creativeTypesStrings = creativeTypes.split(";");
        CreativeType[] creativeTypesEnums = new CreativeType[creativeTypesStrings.length];
        for (int i = 0; i < creativeTypesStrings.length; i++) {
            creativeTypesEnums[i] = CreativeType.toEnum(creativeTypesStrings[i]);
        }
        return creativeTypesEnums;
    }

    /**
     * Each token must contain ':'; a token without one throws ArrayIndexOutOfBoundsException. Only
     * the part after the first colon up to any second colon is kept as the id. Pairs with the same
     * creative type share one AdQueue, so a later pair overwrites an earlier id.
     */
    private Map<CreativeType, AdQueue> transformQueueIdsToMapOfAdQueues(String[] allQueueIds) {
        Map<CreativeType, AdQueue> queues = new HashMap<>();

        for (String singleQueue : allQueueIds) {
            String[] creativeTypeQueueIdPair = singleQueue.split(":");
            CreativeType creativeType = CreativeType.toEnum(creativeTypeQueueIdPair[0]);
            String queueId = creativeTypeQueueIdPair[1];

            if (!queues.containsKey(creativeType)) {
                queues.put(creativeType, new AdQueue(creativeType));
            }
            Log.i("TAPDAQ", "Stored queue id for " + creativeType + " : " + queueId);
            queues.get(creativeType).setQueueId(queueId);
        }
        return queues;
    }

    /**
     * Uses the same join as getStringForSharedPreferences. An empty list stores "", which
     * fetchBlockedTargetingIds reads back as an empty list.
     */
    private String transformBlockedTargetingIdsForPersisting(List<String> targetingIds) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : targetingIds) {
            stringBuilder.append(id).append(";");
        }
        if (stringBuilder.length() != 0) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(";"));
        }
        return stringBuilder.toString();
    }

    /**
     * The field order must match the indexes 0 to 3 that fetchFrequencyCapTracker parses.
     * getExpirationOfCapping() must be non-null.
     */
    private String convertToString(DisplayTracker displayTracker) {
        return displayTracker.getDisplayCap() + ";" + displayTracker.getDurationInDays() + ";"
                + displayTracker.getDisplayCount() + ";" + displayTracker.getExpirationOfCapping().getTime();
    }
}
