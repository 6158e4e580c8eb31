/*
 * Adds one new record to the shared unsent queue, then tries to send every queued record,
 * including ones left over from earlier runs. Only records the service reports as sent are
 * removed, so failures stay queued and stored for a later run. It ends by calling
 * stopOngoingStatSending on the Tapdaq instance.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class TapdaqStatisticSenderRunnable implements Runnable {

    private final AnalyticsData newStats;
    private final Context context;
    private final TapdaqAnalyticsService service;

    TapdaqStatisticSenderRunnable(AnalyticsData data, Context context) {
        service = new TapdaqAnalyticsServiceImpl();
        this.newStats = data;
        this.context = context;
    }

    @Override
    public void run() {
        List<AnalyticsData> sentStats = new ArrayList<>();

        TapdaqStatData tapdaqStatData = Tapdaq.tapdaq().getTapdaqStatData();
        tapdaqStatData.addUnsentStat(newStats, context);

        // Successful records are collected in sentStats and removed after the loop rather than
        // during it. Because the queue is a ConcurrentLinkedQueue, the loop may or may not see
        // records added by other threads meanwhile.
        for (AnalyticsData data : tapdaqStatData.getUnsentStats(context)) {
            boolean statSuccessfullySent = false;
            if (data instanceof ClickData) {
                statSuccessfullySent = service.click((ClickData) data);
            } else if (data instanceof ImpressionData) {
                statSuccessfullySent = service.sendImpression((ImpressionData) data);
            } else {
                Log.w("TAPDAQ", "Something really weird is going on with analytics...");
            }
            if (statSuccessfullySent) {
                Log.i("TAPDAQ", String.format("Successfully sent %s for creativeId=%s", data.getClass().getCanonicalName(), data.getCreativeId()));
                sentStats.add(data);
            } else {
                Log.i("TAPDAQ", String.format("Failed to send %s for creativeId=%s. Will retry later.", data.getClass().getCanonicalName(), data.getCreativeId()));
            }
        }

        tapdaqStatData.removeUnsentStats(sentStats, context);
        // Reached after every pass that finishes without throwing, whether or not any send
        // succeeded.
        Tapdaq.tapdaq().stopOngoingStatSending();
    }
}
