/*
 * Fixed app build, package and version values, grouped into Contexts.
 */
package com.payu.crashlogger.request

class AppInfo(
    val build: String,
    val packageName: String,
    val version: String
)
