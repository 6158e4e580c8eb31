/*
 * Checks that QueueServiceImpl reconciles the SDK's live queue map with the queue ids the server
 * returns for the configured creative types. A queue whose type is no longer configured is
 * dropped. An existing queue object is kept with its id updated, and a newly configured type gets
 * a queue. The resulting ids are persisted, so TapdaqRepositoryImpl reads them back.
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.context;
import static com.tapdaq.sdk.TapdaqTestSupport.initialize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.EnumSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueueServiceImplTest {

    @Test
    public void addsRemovesAndUpdatesQueuesToTheFetchedIdsAndPersistsThem() throws Exception {
        // The server has no queue for SQUARE_SMALL, so the SDK starts with none.
        initialize(new TapdaqConfig().withCreativeTypesSupport(CreativeType.SQUARE_SMALL));
        // getQueues gives the SDK's live map: the puts below are what the service sees, and its
        // changes show up in this same map.
        Map<CreativeType, AdQueue> queues = Tapdaq.tapdaq().getQueues();
        assertTrue(queues.isEmpty());
        AdQueue landscape = new AdQueue(CreativeType.INTERSTITIAL_LANDSCAPE);
        landscape.setQueueId("interstitial-landscape-1");
        queues.put(CreativeType.INTERSTITIAL_LANDSCAPE, landscape);
        AdQueue portrait = new AdQueue(CreativeType.INTERSTITIAL_PORTRAIT);
        portrait.setQueueId("stale");
        queues.put(CreativeType.INTERSTITIAL_PORTRAIT, portrait);

        // Changes the supported types on the SDK's own config; the service is given only a
        // context, so it reads them from there.
        Tapdaq.tapdaq().config().withCreativeTypesSupport(CreativeType.INTERSTITIAL_PORTRAIT, CreativeType.SQUARE_MEDIUM);
        new QueueServiceImpl().updateQueueIdsAndCorrespondingQueues(context());

        assertEquals(EnumSet.of(CreativeType.INTERSTITIAL_PORTRAIT, CreativeType.SQUARE_MEDIUM), queues.keySet());
        // assertSame: the portrait queue object survives and only its id changes from stale.
        assertSame(portrait, queues.get(CreativeType.INTERSTITIAL_PORTRAIT));
        assertEquals("interstitial-portrait-1", portrait.getQueueId());
        // The repository reads back empty queues that carry just their ids.
        Map<CreativeType, AdQueue> readBack = new TapdaqRepositoryImpl(context()).fetchEmptyQueuesWithQueueIds();
        assertEquals(queues.keySet(), readBack.keySet());
        assertEquals("interstitial-portrait-1", readBack.get(CreativeType.INTERSTITIAL_PORTRAIT).getQueueId());
        assertEquals("native-square-1", readBack.get(CreativeType.SQUARE_MEDIUM).getQueueId());
    }
}
