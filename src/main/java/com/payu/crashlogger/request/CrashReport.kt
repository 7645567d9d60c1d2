/*
 * Mutable holder for one crash report, filled in field by field. Every field starts as null except
 * release, which starts as an empty string.
 */
package com.payu.crashlogger.request

class CrashReport {
    var exception: ExceptionChain? = null
    var release: String? = ""
    var appPackage: String? = null
    var uuid: String? = null
    var contexts: Contexts? = null
    var extra: ExtraData? = null
    var threads: ThreadDump? = null
    var timestamp: String? = null
    var eventId: String? = null
    var platform: String? = null
    var level: String? = null
    var user: User? = null
    var sdk: LibraryInfo? = null
    var sourceSdk: String? = null
}
