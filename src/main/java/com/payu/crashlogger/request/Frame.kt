/*
 * One stack frame of a Stacktrace; every field is nullable, so unknown values stay null.
 */
package com.payu.crashlogger.request

class Frame {
    var inApp: Boolean? = null
    var module: String? = null
    var function: String? = null
    var filename: String? = null
    var lineno: Int? = null
    var native: Boolean? = null
    var packageName: String? = null
}
