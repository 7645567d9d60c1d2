package com.payu.payuanalytics;

import com.payu.payuanalytics.analytics.model.AnalyticsConfig;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.talritia.atcostandroid.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/**
 * The caller's part of com.payu.payuanalytics: an analytics class with a URL (the stand-in server
 * on 127.0.0.1), an event as a JSON string and one as a map, and the batch pushed. Run it with
 * mvn -B test -Dtest=AnalyticsExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsExample {

    @Test
    public void logAndUpload() {
        ShopServer server = AppHost.start();
        BaseAnalytics analytics = new PayUAnalytics(server.url() + "merchant/MobileAnalytics", new AnalyticsConfig());
        analytics.log("{\"event\":\"checkout_opened\",\"txnid\":\"1001\"}");
        Map<String, Object> event = new HashMap<>();
        event.put("event", "payment_done");
        event.put("amount", 250);
        analytics.log(event);
        AppHost.idleFor(500);
        analytics.pushAllPendingEvents();
        AppHost.waitFor("the upload", () -> server.state.data.has("analytics")
                && server.state.data.getAsJsonObject("analytics").getAsJsonArray("events").size() == 2);
        System.out.println("Uploaded: " + server.state.data.getAsJsonObject("analytics").get("events"));
    }
}
