package com.tapdaq.sdk;

interface CacheIntegrationService {

    /**
     * Downloads the ad's images into Tapdaq's image cache; false when one of them failed.
     */
    boolean cache(Ad ad);
}
