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
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;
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

    private ShopServer server;
    private JsonObject analytics;

    /** A PayUAnalytics of the stand-in server, whose analytics uploads fail or not. */
    private BaseAnalytics payu(boolean fail) {
        server = AppHost.start();
        analytics = new JsonObject();
        analytics.addProperty("fail", fail);
        analytics.add("events", new JsonArray());
        server.state.data.add("analytics", analytics);
        return new PayUAnalytics(server.url() + "merchant/MobileAnalytics", new AnalyticsConfig());
    }

    private JsonArray events() {
        return analytics.getAsJsonArray("events");
    }

    /** Logs the event "first", whose upload fails (its timer then cancelled), then lets uploads succeed. */
    private void failFirstUpload(BaseAnalytics payu) {
        payu.log("{\"event\":\"first\"}");
        AppHost.idleFor(300);
        int served = server.served.get();
        payu.pushAllPendingEvents();
        AppHost.waitFor("the failed upload", () -> server.served.get() > served && !Lock.INSTANCE.getMainFileLocked());
        assertEquals(0, events().size());
        payu.cancelTimer();
        analytics.addProperty("fail", false);
    }

    /** A failed upload keeps the events; the next batch, sent by the timer, carries them too. */
    @Test
    public void failedUploadKeepsTheEventsForTheNextBatch() {
        BaseAnalytics payu = payu(true);
        failFirstUpload(payu);
        payu.setTimerDelay(200);
        payu.log("{\"event\":\"second\"}");
        AppHost.waitFor("the timer's upload", () -> events().size() == 2);
        assertEquals("first", events().get(0).getAsJsonObject()
                .getAsJsonObject("event").get("event").getAsString());
    }

    /** Events logged back to back are written in turn: none is lost. */
    @Test
    public void eventsLoggedBackToBackAllArrive() {
        BaseAnalytics payu = payu(false);
        payu.setTimerDelay(200);
        for (int i = 0; i < 12; i++) {
            payu.log("{\"event\":" + i + "}");
        }
        AppHost.waitFor("the twelve events", () -> events().size() == 12 && !Lock.INSTANCE.getMainFileLocked());
    }

    /** One initiator's device events have their own file: its upload leaves out the kept "first". */
    @Test
    public void deviceEventsGoUpApartAsDeviceAnalytics() {
        BaseAnalytics payu = payu(true);
        failFirstUpload(payu);
        BaseAnalytics device = new PayUDeviceAnalytics(payu.getUrl(), new AnalyticsConfig());
        device.setTimerDelay(200);
        device.log("{\"txnid\":\"T1\"}");
        AppHost.waitFor("the device upload", () -> events().size() > 0 && !Lock.INSTANCE.getMainFileLocked());
        assertEquals("[{\"type\":\"DeviceAnalytics\",\"event\":{\"txnid\":\"T1\"}}]", events().toString());
    }

    /** An uncaught exception leaves the events of a failed upload in the file. */
    @Test
    public void crashKeepsTheEventsOfAFailedUpload() throws InterruptedException {
        BaseAnalytics payu = payu(true);
        failFirstUpload(payu);
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crash.start();
        crash.join();
        payu.pushAllPendingEvents();
        AppHost.waitFor("the kept event", () -> events().size() == 1 && !Lock.INSTANCE.getMainFileLocked());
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

    /** A test configuration gives device analytics the test endpoint, as it gives event analytics. */
    @Test
    public void testConfigurationGivesDeviceAnalyticsTheTestUrl() {
        AnalyticsConfig config = new AnalyticsConfig();
        config.setProduction(false);
        AnalyticsFactory factory = new AnalyticsFactory(RuntimeEnvironment.getApplication(), config);
        assertEquals(factory.getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS).getUrl(),
                factory.getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS).getUrl());
    }
}
