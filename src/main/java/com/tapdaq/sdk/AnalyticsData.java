/*
 * Base for analytics events that holds the application, targeting, subscription and creative ids
 * and the creative type in final fields.
 */
package com.tapdaq.sdk;

abstract class AnalyticsData {
    final String applicationId, targetingId, subscriptionId;
    final String creativeId;
    final CreativeType creativeType;

    public AnalyticsData(String applicationId, String targetingId, String subscriptionId, String creativeId, CreativeType creativeType) {
        this.applicationId = applicationId;
        this.targetingId = targetingId;
        this.subscriptionId = subscriptionId;
        this.creativeId = creativeId;
        this.creativeType = creativeType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getTargetingId() {
        return targetingId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * A null subscription id counts as absent, while an empty string still counts as present.
     */
    public boolean hasSubscriptionId() {
        return this.getSubscriptionId() != null;
    }
}
