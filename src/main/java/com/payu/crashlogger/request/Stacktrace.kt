/*
 * Holds the frames of one exception's stack trace; the list is null until set.
 */
package com.payu.crashlogger.request

class Stacktrace {
    var frames: List<Frame>? = null
}
