/*
 * Checks that a stat that fails to send is kept in preferences and goes out with the next one.
 * With a wrong client key the server answers 401, so the impression is stored under
 * unsentImpressionData. Once the right properties are restored, sending a click also sends the
 * kept impression, and both unsent keys are left empty.
 */
package com.tapdaq.sdk;

import static com.tapdaq.sdk.TapdaqTestSupport.context;
import static com.tapdaq.sdk.TapdaqTestSupport.initialize;
import static com.tapdaq.sdk.TapdaqTestSupport.preferences;
import static com.tapdaq.sdk.TapdaqTestSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapdaqStatisticSenderRunnableTest {

    @Test
    public void keepsStatsThatFailToSendAndSendsThemWithTheNextStat() throws Exception {
        initialize(new TapdaqConfig().withCreativeTypesSupport(CreativeType.SQUARE_SMALL));
        TapdaqProperties properties = Tapdaq.tapdaq().properties();
        // The server refuses a wrong client key.
        Tapdaq.tapdaq().updateProperties(new TapdaqProperties("example-app", "wrong-key", properties.getIdfa(),
                "1.0", "us", "en", "14", new Date(), 4, 3, false, false));
        // run is called directly on the test thread, so the attempt has finished before the
        // assertion below.
        new TapdaqStatisticSenderRunnable(new ImpressionData("app-harbor", "target-harbor", null,
                "creative-kept", CreativeType.INTERSTITIAL_PORTRAIT), context()).run();
        // The kept stat joins its fields with semicolons; the null subscription is written as the
        // text null.
        assertEquals("app-harbor;target-harbor;null;creative-kept;INTERSTITIAL_PORTRAIT",
                preferences().getString("unsentImpressionData", null));

        // A new run reads the kept stat back from preferences.
        AnalyticsData kept = new TapdaqStatData().getUnsentStats(context()).peek();
        assertEquals("creative-kept", kept.getCreativeId());
        // The text null is read back as a null subscription id.
        assertNull(kept.getSubscriptionId());

        Tapdaq.tapdaq().updateProperties(properties);
        new TapdaqStatisticSenderRunnable(new ClickData("app-harbor", "target-harbor", "sub-harbor",
                "creative-kept", CreativeType.INTERSTITIAL_PORTRAIT), context()).run();
        // Exactly one of each, so the kept impression is sent once, after the failed attempt.
        assertEquals(1, received("impression", "creative-kept"));
        assertEquals(1, received("click", "creative-kept"));
        // Sent stats leave an empty string behind rather than removing the key.
        assertEquals("", preferences().getString("unsentImpressionData", null));
        assertEquals("", preferences().getString("unsentClickData", null));
    }
}
