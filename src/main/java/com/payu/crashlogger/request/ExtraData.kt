/*
 * Holds an optional string-to-string map of module versions for a report.
 */
package com.payu.crashlogger.request

class ExtraData {
    var moduleVersions: Map<String, String>? = null
}
