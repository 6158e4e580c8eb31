/*
 * Checks a first and a second initialization against the local server. The first stores the IDFA
 * and application id and posts a bootup with firstBootup true. It then persists the queue ids and,
 * with IDFA blocking on, the blocked targeting ids, and fills the queue. The second reads the
 * persisted queue back, fills it and posts a bootup with firstBootup false.
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.initialize;
import static com.tapdaq.sdk.TapdaqTestSupport.preferences;
import static com.tapdaq.sdk.TapdaqTestSupport.received;
import static com.tapdaq.sdk.TapdaqTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapdaqInitializerRunnableTest {

    @Test
    public void bootsUpPersistsAndStartsQueuesThenReadsThemBackAtTheNextStart() throws Exception {
        TapdaqConfig config = new TapdaqConfig().withCreativeTypesSupport(CreativeType.INTERSTITIAL_LANDSCAPE)
                .withIDFABlocking(true);
        TapdaqTestSupport.Callbacks callbacks = initialize(config);

        String idfa = preferences().getString("idfa", null);
        assertNotNull(idfa);
        assertEquals("example-app", preferences().getString("applicationId", null));
        // Exactly one first bootup carries this device's IDFA and the SDK identifier.
        assertEquals(1, received("bootup", "\"firstBootup\":true,\"sdkIdentifier\":\"android-sdk_2.4.1\",\"deviceUser\":{\"identifier\":\"" + idfa));
        // Queue ids are stored as TYPE:queueId.
        assertEquals("INTERSTITIAL_LANDSCAPE:interstitial-landscape-1", preferences().getString("queueIds", null));
        assertEquals("target-blocked", preferences().getString("blockedTargetingIds", null));
        waitFor(() -> callbacks.count("available INTERSTITIAL_LANDSCAPE") > 0);

        // The next start reads the queue back and fills it, though its id has not changed.
        Tapdaq.tapdaq().initialize(TapdaqTestSupport.context(), "example-app", "example-client-key", config);
        AdQueue readBack = Tapdaq.tapdaq().getQueues().get(CreativeType.INTERSTITIAL_LANDSCAPE);
        assertEquals("interstitial-landscape-1", readBack.getQueueId());
        // Polls until the read-back queue can hand out an advert.
        waitFor(() -> readBack.fetchAdForDisplay() != null);
        assertEquals(1, received("bootup", "\"firstBootup\":false,\"sdkIdentifier\":\"android-sdk_2.4.1\",\"deviceUser\":{\"identifier\":\"" + idfa));
    }
}
