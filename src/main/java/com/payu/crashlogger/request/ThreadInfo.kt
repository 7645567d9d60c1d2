/*
 * One ThreadDump entry; flags start false, numbers zero, and name and state null.
 */
package com.payu.crashlogger.request

class ThreadInfo {
    var name: String? = null
    var priority: Int = 0
    var id: Long = 0
    var daemon: Boolean = false
    var state: String? = null
    var current: Boolean = false
    var main: Boolean = false
    var crashed: Boolean = false
}
