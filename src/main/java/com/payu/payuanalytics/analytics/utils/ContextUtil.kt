/*
 * Wraps a private SharedPreferences file, opened through the shared application object, for
 * reading, writing and removing string values. It also checks network connectivity. Constructing
 * it needs that application object to be set already.
 */
package com.payu.payuanalytics.analytics.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.payu.payuanalytics.analytics.manager.application

internal class ContextUtil(fileName: String) {
    private var sharedPreferences: SharedPreferences

    init {
        sharedPreferences = application.getSharedPreferences(fileName,Context.MODE_PRIVATE)
    }

    fun getStringSharedPreference(key: String): String {
        // A missing key returns the default given here, so the result is never null.
        return  sharedPreferences.getString(key, "")!!
    }

    fun setStringSharedPreference(key: String?, value: String?) {

        val editor = sharedPreferences.edit()
        editor?.putString(key, value)
        // apply queues the write to disk without blocking the caller.
        editor?.apply()
    }

    fun deleteSharedPrefKey(key: String?) {
        try {
            val editor = sharedPreferences.edit()
            editor?.remove(key)
            editor?.apply()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    fun checkNetwork(): Boolean {
        // The safe cast gives null when the service is absent or of another type, and the check
        // then returns false.
        val cm = application.getApplicationContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.let {
            val networkInfo = it.getActiveNetworkInfo()
            // A network that is still connecting also counts as available.
            networkInfo != null && networkInfo.isConnectedOrConnecting()
        } ?: false
    }
}
