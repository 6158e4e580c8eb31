/*
 * Click analytics event that tags each click with a random id.
 */
package com.tapdaq.sdk;

import java.math.BigInteger;
import java.util.Random;

class ClickData extends AnalyticsData {
    private Integer clickId;

    public ClickData(String applicationId, String targetingId, String subscriptionId, String creativeId, CreativeType creativeType) {
        super(applicationId, targetingId, subscriptionId, creativeId, creativeType);
        clickId = generateLargeRandomNumber();
    }

    public Integer getClickId() {
        return clickId;
    }

    private Integer generateLargeRandomNumber() {
        // Draws a non-negative 256-bit random value, and intValue keeps only its low 32 bits, so
        // the id can be any int.
        return new BigInteger(256, new Random()).abs().intValue();
    }

}
