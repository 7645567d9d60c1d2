/*
 * Identifies a report's user only by an optional Android ID.
 */
package com.payu.crashlogger.request

class User {
    var androidId: String? = null
}
