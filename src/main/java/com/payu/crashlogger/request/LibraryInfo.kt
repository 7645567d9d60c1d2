/*
 * Name and version of a library, both nullable, held in CrashReport.sdk.
 */
package com.payu.crashlogger.request

class LibraryInfo {
    var version: String? = null
    var name: String? = null
}
