/*
 * Bootup, impression and click analytics taking typed data, each returning a boolean.
 */
package com.tapdaq.sdk;

interface TapdaqAnalyticsService {

    boolean bootUp();

    boolean sendImpression(ImpressionData impressionData);

    boolean click(ClickData clickData);
}
