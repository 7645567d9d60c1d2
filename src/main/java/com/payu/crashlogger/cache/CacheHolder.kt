/*
 * Stores a JSON array of reports as one string in private shared preferences. Accessor opens the
 * Cache for a given context, load reads the array back and save overwrites it whole.
 */
package com.payu.crashlogger.cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException

object CacheHolder {

    private const val PREFERENCES_NAME = "com.payu.crashlogger.cache"
    private const val KEY_REPORTS = "crash_reports"

    val accessor = Accessor()

    class Accessor internal constructor() {
        fun forContext(context: Context): Cache =
            Cache(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
    }

    class Cache internal constructor(private val preferences: SharedPreferences) {

        fun load(): JSONArray {
            // A missing string and an unparsable one both give an empty array, so callers never
            // get an error from load.
            val stored = preferences.getString(KEY_REPORTS, null) ?: return JSONArray()
            return try {
                JSONArray(stored)
            } catch (e: JSONException) {
                JSONArray()
            }
        }

        fun save(reports: JSONArray) {
            preferences.edit().putString(KEY_REPORTS, reports.toString()).commit()
        }
    }
}
