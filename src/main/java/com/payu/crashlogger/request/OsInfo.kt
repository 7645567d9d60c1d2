/*
 * Fixed OS details for Contexts; any of the values may be null.
 */
package com.payu.crashlogger.request

class OsInfo(
    val build: String?,
    val kernelVersion: String?,
    val name: String?,
    val version: String?
)
