/*
 * One exception of a chain; every field is nullable and starts null.
 */
package com.payu.crashlogger.request

class ExceptionValue {
    var threadId: Long? = null
    var stacktrace: Stacktrace? = null
    var type: String? = null
    var module: String? = null
    var value: String? = null
}
