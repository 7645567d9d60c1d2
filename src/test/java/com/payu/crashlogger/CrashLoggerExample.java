package com.payu.crashlogger;

import com.payu.crashlogger.cache.CacheHolder;
import com.talritia.atcostandroid.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caller's part of com.payu.crashlogger: the context set and the handler installed; a crash on
 * a thread becomes a crash report kept in the cache. Run it with
 * mvn -B test -Dtest=CrashLoggerExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLoggerExample {

    @Test
    public void crashBecomesAStoredReport() throws Exception {
        AppHost.start();
        CrashLogger.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        CrashLogger.INSTANCE.installHandler();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("payment sheet closed twice");
        }, "checkout-worker");
        crashing.start();
        crashing.join();
        System.out.println("Stored reports: "
                + CacheHolder.INSTANCE.getAccessor().forContext(RuntimeEnvironment.getApplication()).load().toString(2));
    }
}
