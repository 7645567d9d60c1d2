/*
 * Holds a flag lock: setLock spins until the flag clears, then sets it, and releaseLock clears it.
 */
package com.payu.payuanalytics.analytics.utils

object Lock {
    @Volatile
    var mainFileLocked = false
    @Synchronized
    fun setLock() {
        while(mainFileLocked){}
        mainFileLocked = true
    }

    fun releaseLock(){
        mainFileLocked = false
    }
}
