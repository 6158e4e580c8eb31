/*
 * Impression record for one shown creative; it adds nothing to the analytics fields of its parent.
 */
package com.tapdaq.sdk;

class ImpressionData extends AnalyticsData {

    public ImpressionData(String applicationId, String targetingId, String subscriptionId, String
            creativeId, CreativeType creativeType) {
        super(applicationId, targetingId, subscriptionId, creativeId, creativeType);
    }
}
