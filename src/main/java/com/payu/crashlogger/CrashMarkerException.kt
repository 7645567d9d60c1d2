package com.payu.crashlogger

/**
 * Any instance in a cause chain makes buildReport throw instead of building a report.
 */
class CrashMarkerException(
) : RuntimeException() {

}
