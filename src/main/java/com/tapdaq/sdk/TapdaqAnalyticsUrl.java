package com.tapdaq.sdk;

/**
 * Addresses of the analytics server, on the same base as AdUrls (system property tapdaq.server).
 */
enum TapdaqAnalyticsUrl {
    BASE_URL(System.getProperty("tapdaq.server")),
    BASE_URL_TEST(System.getProperty("tapdaq.server") + "test/"),
    BOOTUP("bootup"),
    IMPRESSION("impression"),
    CLICK("click");

    private final String value;

    TapdaqAnalyticsUrl(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
