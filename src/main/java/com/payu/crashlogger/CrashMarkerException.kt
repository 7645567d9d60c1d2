package com.payu.crashlogger

/**
 * An instance in a cause chain is reported without the id of the crashing thread.
 */
class CrashMarkerException(
) : RuntimeException() {

}
