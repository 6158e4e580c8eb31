/*
 * Round-trips data through TapdaqRepositoryImpl and the tapdaq preferences it writes. The first
 * test persists properties and a configuration, then reads them back through a second repository
 * on the same context. The second test persists ad settings with excluded targeting ids and a
 * display tracker. It then checks that reading them back drops a frequency-cap record whose time
 * has passed and deletes it from preferences.
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.context;
import static com.tapdaq.sdk.TapdaqTestSupport.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapdaqRepositoryImplTest {

    @Test
    public void readsBackThePersistedConfigAndProperties() {
        TapdaqRepositoryImpl repository = new TapdaqRepositoryImpl(context());
        // On empty preferences there is no config and no record of earlier initialization.
        assertNull(repository.fetchConfig());
        assertFalse(repository.hasInitializationDataBeenPersistedPreviously());

        Date expiration = new Date(1700000000000L);
        repository.persistProperties(new TapdaqProperties("app", "key", "idfa", "2.0", "GB", "en", "14",
                expiration, 16, 9, true, false));
        // Persisting properties alone already makes fetchConfig return a config, one with no
        // supported types.
        assertTrue(repository.fetchConfig().getSupportedCreativeTypes().isEmpty());
        repository.persistConfiguration(new TapdaqConfig()
                .withCreativeTypesSupport(CreativeType.INTERSTITIAL_PORTRAIT, CreativeType.NEWSFEED_WIDE_LARGE)
                .withMaxNumberOfCachedAdverts(5).withIDFABlocking(true).withFrequencyCapping(4, 2));

        // A second instance on the same context reads what the first one wrote.
        TapdaqRepositoryImpl next = new TapdaqRepositoryImpl(context());
        assertTrue(next.hasInitializationDataBeenPersistedPreviously());
        TapdaqConfig config = next.fetchConfig();
        // The supported types come back in the order they were given.
        assertEquals(Arrays.asList(CreativeType.INTERSTITIAL_PORTRAIT, CreativeType.NEWSFEED_WIDE_LARGE), config.getSupportedCreativeTypes());
        assertEquals(5, config.getMaxNumberOfCachedAdverts());
        assertTrue(config.isBlockingIDFAs());
        assertEquals(4, config.getFrequencyCap());
        assertEquals(2, config.getFrequencyCapDurationInDays());
        TapdaqProperties properties = next.fetchProperties();
        // The seven string fields are joined with colons so one assertion compares them all.
        assertEquals("app:key:idfa:2.0:GB:en:14", String.join(":", properties.getApplicationId(), properties.getClientKey(),
                properties.getIdfa(), properties.resolution(), properties.country(), properties.locale(), properties.androidVersion()));
        assertEquals(expiration, properties.getFrequencyCapExpiration());
        assertFalse(properties.isSlim());
    }

    @Test
    public void readsBackExclusionsAndLiveDisplayTrackersOnly() {
        TapdaqRepositoryImpl repository = new TapdaqRepositoryImpl(context());
        AdSettings settings = new AdSettings(new ArrayList<>(), new HashMap<>());
        settings.updateExcludedTargetingIds(Arrays.asList("a", "b"));
        Ad ad = new InterstitialAd("app", "sub", "t", "store", null, false, 3, 1);
        // Two displays of an advert from subscription sub give that subscription's tracker a
        // display count of 2.
        settings.trackNewDisplay(ad);
        settings.trackNewDisplay(ad);
        repository.persistUpdatedAdSettings(settings);
        // Writes a record for subscription old directly, with its time field one millisecond in
        // the past, so its cap has run out by the time it is read.
        preferences().edit().putString("subscriptionFrequencyCapDataold", "3;1;3;" + (System.currentTimeMillis() - 1)).commit();

        AdSettings readBack = repository.fetchAdSettings();
        assertEquals(Arrays.asList("a", "b"), readBack.getExcludedTargetingIds());
        assertEquals(2, readBack.getDisplayTracker("sub").getDisplayCount());
        // The capping expiration survives the round trip unchanged.
        assertEquals(settings.getDisplayTracker("sub").getExpirationOfCapping(), readBack.getDisplayTracker("sub").getExpirationOfCapping());
        assertNull(readBack.getDisplayTracker("old"));
        // Reading does more than skip the expired record: it removes it from preferences.
        assertFalse(preferences().contains("subscriptionFrequencyCapDataold"));
    }
}
