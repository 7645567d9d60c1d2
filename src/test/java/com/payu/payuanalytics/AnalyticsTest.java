package com.payu.payuanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsConfig;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.utils.Lock;
import com.talritia.atcostandroid.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** A failed upload keeps the events; the next batch, sent by the timer, carries them too. */
    @Test
    public void failedUploadKeepsTheEventsForTheNextBatch() {
        ShopServer server = AppHost.start();
        JsonObject analytics = new JsonObject();
        analytics.addProperty("fail", true);
        analytics.add("events", new JsonArray());
        server.state.data.add("analytics", analytics);

        BaseAnalytics payu = new PayUAnalytics(server.url() + "merchant/MobileAnalytics", new AnalyticsConfig());
        payu.log("{\"event\":\"first\"}");
        AppHost.idleFor(300);
        int served = server.served.get();
        payu.pushAllPendingEvents();
        AppHost.waitFor("the failed upload", () -> server.served.get() > served && !Lock.INSTANCE.getMainFileLocked());
        assertEquals(0, analytics.getAsJsonArray("events").size());

        analytics.addProperty("fail", false);
        payu.setTimerDelay(200);
        payu.log("{\"event\":\"second\"}");
        AppHost.waitFor("the timer's upload", () -> analytics.getAsJsonArray("events").size() == 2);
        assertEquals("first", analytics.getAsJsonArray("events").get(0).getAsJsonObject()
                .getAsJsonObject("event").get("event").getAsString());
    }

    /** The factory keeps one instance per initiator and type; Clevertap needs its account. */
    @Test
    public void factoryGivesTheCachedInstanceAgain() {
        AppHost.start();
        AnalyticsFactory factory = new AnalyticsFactory(RuntimeEnvironment.getApplication(), new AnalyticsConfig());
        BaseAnalytics first = factory.getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
        assertNotNull(first);
        assertSame(first, factory.getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS));
        assertNull(factory.getAnalyticsClass(AnalyticsType.CLEVERTAP));
    }
}
