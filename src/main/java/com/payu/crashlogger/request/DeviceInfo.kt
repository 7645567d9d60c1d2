/*
 * Mutable device snapshot for a report's contexts. Every field is nullable and starts as null, so
 * an unset value differs from false or zero.
 */
package com.payu.crashlogger.request

class DeviceInfo {
    var bootTime: String? = null
    var brand: String? = null
    var charging: Boolean? = null
    var connectionType: String? = null
    var memorySize: Long? = null
    var freeMemory: Long? = null
    var lowMemory: Boolean? = null
    var androidId: String? = null
    var language: String? = null
    var manufacturer: String? = null
    var model: String? = null
    var modelId: String? = null
    var name: String? = null
}
