/*
 * Saves and reloads the SDK's config, device properties and ad settings, says whether
 * initialization data was saved before, and gives empty ad queues keyed by creative type.
 */
package com.tapdaq.sdk;

import java.util.Map;

interface TapdaqRepository {

    Boolean hasInitializationDataBeenPersistedPreviously();

    Map<CreativeType, AdQueue> fetchEmptyQueuesWithQueueIds();

    void persistConfiguration(TapdaqConfig config);

    void persistProperties(TapdaqProperties properties);

    void persistUpdatedAdSettings(AdSettings adSettings);

    TapdaqConfig fetchConfig();

    TapdaqProperties fetchProperties();

    AdSettings fetchAdSettings();
}
