/*
 * Declares the queue operations Tapdaq.initiateQueues calls: fetching ads and syncing queues.
 */
package com.tapdaq.sdk;

import android.content.Context;

import java.util.List;

interface QueueService {

    List<Ad> fetchAds(String queueId);

    void updateQueueIdsAndCorrespondingQueues(Context context);

    void updateBlockedTargetingIds(Context context);
}
