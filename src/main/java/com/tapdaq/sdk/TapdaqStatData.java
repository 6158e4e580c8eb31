/*
 * Keeps an in-memory queue of unsent click and impression records and copies it to two preference
 * strings after every change. The queue is built lazily from those strings by getUnsentStats.
 * addUnsentStat and removeUnsentStats call it first so the field is never null when they touch it.
 * Each record is five ';'-separated fields, and records of one type are joined by ':'.
 */
package com.tapdaq.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

class TapdaqStatData {

    private TapdaqHelper helper;

    /**
     * Links each record type to its concrete class. dataToString compares classes exactly, so a
     * subclass instance would match neither type.
     */
    private enum AnalyticsType {
        CLICK(ClickData.class), IMPRESSION(ImpressionData.class);

        private Class analyticsClass;

        AnalyticsType(Class analyticsData) {
            this.analyticsClass = analyticsData;
        }

        Class getAnalyticsClass() {
            return analyticsClass;
        }
    }

    /**
     * Null until the first getUnsentStats call.
     */
    private ConcurrentLinkedQueue<AnalyticsData> unsentStats;

    TapdaqStatData() {
        helper = new TapdaqHelper();
    }

    ConcurrentLinkedQueue<AnalyticsData> getUnsentStats(Context context) {
        if (unsentStats == null) {
            unsentStats = new ConcurrentLinkedQueue<>();

            SharedPreferences sharedPreferences = helper.getSharedPreferences(context);
            String impressionData = sharedPreferences.getString("unsentImpressionData", null);
            addData(impressionData, AnalyticsType.IMPRESSION);

            String clickData = sharedPreferences.getString("unsentClickData", null);
            addData(clickData, AnalyticsType.CLICK);
        }
        return unsentStats;
    }

    void addUnsentStat(AnalyticsData statistic, Context context) {
        getUnsentStats(context);
        unsentStats.add(statistic);
        updateSharedPreferences(context);
    }

    void removeUnsentStats(List<AnalyticsData> sentStats, Context context) {
        getUnsentStats(context);
        unsentStats.removeAll(sentStats);
        updateSharedPreferences(context);
    }

    /**
     * A null subscription id was written by dataToString as the text "null", so that text is
     * turned back into null. Field 4 must be a CreativeType constant name for valueOf. A field
     * that contains ';' or ':' would shift every later index.
     */
    private void addData(String allAnalyticsData, AnalyticsType analyticsType) {
        if (allAnalyticsData != null && !allAnalyticsData.isEmpty()) {
            String[] singleDataSet = allAnalyticsData.split(":");
            for (String dataEntry : singleDataSet) {
                String[] dataValues = dataEntry.split(";");
                if (analyticsType == AnalyticsType.IMPRESSION) {
                    unsentStats.add(new ImpressionData(dataValues[0], dataValues[1],
                            !dataValues[2].equals("null") ? dataValues[2] : null, dataValues[3],
                            CreativeType.valueOf(dataValues[4])));
                } else if (analyticsType == AnalyticsType.CLICK) {
                    unsentStats.add(new ClickData(dataValues[0], dataValues[1],
                            !dataValues[2].equals("null") ? dataValues[2] : null, dataValues[3],
                            CreativeType.valueOf(dataValues[4])));
                } else {
                    Log.e("TAPDAQ", "Something weird is going on... I don't recognize the analytics type.");
                }
            }
        }
    }

    /**
     * Only records whose class is exactly this type's class are written. Example: two clicks give
     * "app;tgt;sub;cr;T:app2;tgt2;null;cr2;T" after the trailing ':' is removed.
     */
    private String dataToString(AnalyticsType analyticsType) {
        StringBuilder builder = new StringBuilder();
        for (AnalyticsData data : unsentStats) {
            if (analyticsType.getAnalyticsClass() == data.getClass()) {
                builder.append(data.getApplicationId()).append(";");
                builder.append(data.getTargetingId()).append(";");
                builder.append(data.getSubscriptionId()).append(";");
                builder.append(data.getCreativeId()).append(";");
                builder.append(data.getCreativeType()).append(":");
            }
        }
        if (builder.length() != 0) {
            builder.deleteCharAt(builder.lastIndexOf(":"));
        }
        return builder.toString();
    }

    /**
     * Both strings are rebuilt in full from the queue on every call, so storage always mirrors the
     * whole queue.
     */
    private void updateSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = helper.getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("unsentClickData", dataToString(AnalyticsType.CLICK));
        editor.putString("unsentImpressionData", dataToString(AnalyticsType.IMPRESSION));
        editor.apply();
    }
}
