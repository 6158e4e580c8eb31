/*
 * Holds per-user ad settings: the list of excluded targeting ids and one DisplayTracker per
 * subscription frequency cap id. trackNewDisplay records displays and notes which trackers
 * changed, and extractIdsForUpdate hands those ids out once. A flag, read through
 * excludedTargetingIdsHaveBeenUpdatedSinceLastPersist, marks that the exclusion list has changed.
 * The list and map given to the constructor are used and changed in place.
 */
package com.tapdaq.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AdSettings {

    private final List<String> excludedTargetingIds;
    /**
     * Cap ids whose trackers changed since the last extractIdsForUpdate; an id is added once per
     * display, so it can appear more than once.
     */
    private final List<String> updatedDisplayTrackers;
    private final Map<String, DisplayTracker> frequencyCapTracker;
    /**
     * Set to true whenever updateExcludedTargetingIds replaces the list, and reset only through
     * the setter at the end.
     */
    private boolean excludedTargetingIdsHaveBeenPersisted;
    
    public AdSettings(List<String> excludedTargetingIds, Map<String, DisplayTracker> frequencyCapTracker) {

        this.excludedTargetingIds = excludedTargetingIds;
        this.frequencyCapTracker = frequencyCapTracker;

        updatedDisplayTrackers = new ArrayList<>();
        excludedTargetingIdsHaveBeenPersisted = false;
    }

    public void updateExcludedTargetingIds(List<String> excludedTargetingIdsFromSubscription) {
        // Replaces the list only when the sizes differ or the new list holds an id missing here;
        // the same ids in another order leave it untouched.
        if(hasDifferentContent(excludedTargetingIdsFromSubscription)){
            //new set of IDs
            excludedTargetingIds.clear();
            excludedTargetingIds.addAll(excludedTargetingIdsFromSubscription);
            excludedTargetingIdsHaveBeenPersisted = true;
        }
    }

    public boolean targetingIdIsExcluded(Ad ad) {
        return excludedTargetingIds.contains(ad.getTargetingId());
    }

    public boolean hasReachedFrequencyCap(Ad ad) {
        // True only for ads that track displays and already have a tracker refusing further
        // displays; an ad whose cap id has no tracker yet is never capped.
        return ad.isTrackingDisplays()
                && frequencyCapTracker.containsKey(ad.getSubscriptionFrequencyCapId())
                && frequencyCapTracker.get(ad.getSubscriptionFrequencyCapId()).isAllowedToDisplay() == false;
    }

    public void trackNewDisplay(Ad ad) {
        if(ad.isTrackingDisplays()) {
            String subscriptionFrequencyCapId = ad.getSubscriptionFrequencyCapId();
            DisplayTracker displayTracker;
            // The cap and duration of the first ad seen for a cap id set up its tracker, and later
            // ads with the same id reuse it.
            if(!frequencyCapTracker.containsKey(subscriptionFrequencyCapId)){
                //first display for this frequency cap id, so start tracking it
                displayTracker = new DisplayTracker(
                        ad.getFrequencyCap(),
                        ad.getFrequencyCapDurationInDays());
                frequencyCapTracker.put(subscriptionFrequencyCapId, displayTracker);
            }
            else {
                displayTracker = frequencyCapTracker.get(subscriptionFrequencyCapId);
            }

            displayTracker.addDisplayAndUpdate(ad);

            //store so we know to persist this change later
            updatedDisplayTrackers.add(subscriptionFrequencyCapId);
        }
    }

    public List<String> getExcludedTargetingIds() {
        return excludedTargetingIds;
    }

    public List<String> extractIdsForUpdate() {
        // Returns a copy and clears the pending ids, so each change is handed out once.
        ArrayList<String> ids = new ArrayList<>(updatedDisplayTrackers);
        updatedDisplayTrackers.clear();
        return ids;
    }

    public DisplayTracker getDisplayTracker(String frequencyCapId) {
        if(frequencyCapTracker.containsKey(frequencyCapId)) {
            return frequencyCapTracker.get(frequencyCapId);
        }
        return null;
    }

    public boolean excludedTargetingIdsHaveBeenUpdatedSinceLastPersist() {
        return excludedTargetingIdsHaveBeenPersisted;
    }

    private boolean hasDifferentContent(List<String> excludedTargetingIdsFromSubscription) {
        return excludedTargetingIds.size() != excludedTargetingIdsFromSubscription.size()
                || !excludedTargetingIds.containsAll(excludedTargetingIdsFromSubscription);
    }

    public void excludedTargetingIdsHaveBeenPersisted(boolean excludedTargetingIdsHaveBeenPersisted) {
        this.excludedTargetingIdsHaveBeenPersisted = excludedTargetingIdsHaveBeenPersisted;
    }
}
