/*
 * Runs CrashLogger under Robolectric on the test Application: one test installs the handler,
 * crashes a worker thread, then checks the first cached report's exception value, level and thread
 * list, and that the earlier default handler still got the error; the other checks buildReport
 * gives null unless some stack frame is in a reporting package. tearDown clears the default
 * handler and AppHost state so each test starts fresh.
 */
package com.payu.crashlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.payu.crashlogger.cache.CacheHolder;
import com.talritia.atcostandroid.AppHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CrashLoggerTest {

    @After
    public void tearDown() {
        // The default handler is shared by the whole JVM, so clearing it keeps this test's
        // handlers from catching thread crashes in later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        AppHost.reset();
    }

    /** An uncaught crash becomes a stored report, and the previous handler still runs. */
    @Test
    public void uncaughtCrashIsStoredAndHandedOn() throws Exception {
        AppHost.start();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // Set before installHandler so the logger finds it as the previous handler and passes the
        // error on; the handedOn assert depends on this order.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.set(error));
        CrashLogger.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        CrashLogger.INSTANCE.installHandler();

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("payment sheet closed twice");
        });
        crashing.start();
        // The uncaught handlers run on the crashing thread before it ends, so once join returns
        // they have run and the cache can be read.
        crashing.join();

        assertEquals("payment sheet closed twice", handedOn.get().getMessage());
        JSONObject report = CacheHolder.INSTANCE.getAccessor().forContext(RuntimeEnvironment.getApplication()).load().getJSONObject(0);
        JSONObject exception = report.getJSONObject("exception").getJSONArray("values").getJSONObject(0);
        assertEquals("payment sheet closed twice", exception.getString("value"));
        assertEquals("fatal", report.getString("level"));
        assertTrue(report.getJSONObject("threads").getJSONArray("values").length() > 0);
    }

    /** Only a throwable with a frame in a reporting package makes a report. */
    @Test
    public void onlyReportingPackagesMakeAReport() {
        AppHost.start();
        CrashLogger.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Throwable foreign = new RuntimeException("elsewhere");
        foreign.setStackTrace(new StackTraceElement[]{new StackTraceElement("org.example.Widget", "draw", "Widget.java", 10)});
        // Its only frame is outside the reporting packages, so no report is built.
        assertNull(CrashLogger.INSTANCE.buildReport(foreign));

        Throwable ours = new RuntimeException("ours");
        // One matching frame anywhere in the trace is enough, even after a foreign one.
        ours.setStackTrace(new StackTraceElement[]{new StackTraceElement("org.example.Widget", "draw", "Widget.java", 10),
                new StackTraceElement("com.payu.checkout.Sheet", "close", "Sheet.kt", 42)});
        assertNotNull(CrashLogger.INSTANCE.buildReport(ours));
    }
}
