package com.tapdaq.sdk;

/**
 * Addresses and query parameters of the ad server. The base comes from the system property
 * tapdaq.server; test adverts are served under its "test/" path.
 */
enum AdUrls {
    BASE(System.getProperty("tapdaq.server")),
    TEST_BASE(System.getProperty("tapdaq.server") + "test/"),
    URL_FETCH_QUEUE_IDS("queueids"),
    URL_FETCH_ADS("queue"),
    URL_FETCH_BLOCKED_TARGETING_IDS("blockedtargetingids"),
    PARAM_CREATIVE_TYPES("creativeTypes"),
    PARAM_RESOLUTION("resolution"),
    PARAM_COUNTRY("country"),
    PARAM_OS_VERSION("osVersion"),
    PARAM_OS("os"),
    PARAM_QUEUE_ID("queueId"),
    PARAM_IDFA("idfa"),
    VALUE_OS("android");

    private final String value;

    AdUrls(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
