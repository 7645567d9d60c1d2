/*
 * Bundles app, device and OS details for CrashReport's contexts field.
 */
package com.payu.crashlogger.request

class Contexts(
    val app: AppInfo,
    val device: DeviceInfo,
    val os: OsInfo
)
