/*
 * Holds the per-thread entries for CrashReport.threads; the list starts as null.
 */
package com.payu.crashlogger.request

class ThreadDump {
    var values: List<ThreadInfo>? = null
}
