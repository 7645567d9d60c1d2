/*
 * Shared base for analytics sinks. Events arrive as raw strings or as maps and are passed, as JSON
 * text, to one lazily built AnalyticsDataManager, which also receives the push-pending and
 * cancel-timer calls. Subclasses shape the outgoing HTTP request by overriding getRequest and must
 * interpret the reply in handleResponse. The manager is constructed from this instance, so
 * subclass setup must run before its first use.
 */
package com.payu.payuanalytics.analytics.model

import com.payu.payuanalytics.analytics.listener.OnEventsLogListener
import com.payu.payuanalytics.analytics.manager.AnalyticsDataManager
import com.payu.payuanalytics.analytics.utils.PayUAnalyticsConstant
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

abstract class BaseAnalytics(val url: String, val analyticsConfig: AnalyticsConfig) :
    OnEventsLogListener {

    var timerDelay: Long = PayUAnalyticsConstant.PA_TIMER_DELAY
    var analyticsFileName: String = BaseAnalytics::class.qualifiedName!!
    /**
     * Built on first use, after subclass init has set analyticsFileName.
     */
    val analyticsDataManager: AnalyticsDataManager by lazy { AnalyticsDataManager(this) }

    open fun log(eventData: String) {
        analyticsDataManager.log(eventData)
    }

    /**
     * The map is serialised before logging, so the manager always receives a string.
     */
    open fun log(json: Map<String, Any?>) {
        analyticsDataManager.log(json.maptojson().toString())
    }

    /**
     * Flattens values to strings. For example, {"a": 1, "b": null, "c": {"d": true}} becomes
     * {"a":"1","b":"","c":{"d":"true"}}.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.maptojson(): JsonObject {
        return buildJsonObject {
            for ((key, value) in this@maptojson) {
                when (value) {
                    is Map<*, *> -> put(key, (value as Map<String, Any?>).maptojson())
                    null -> put(key, "")
                    else -> put(key, value.toString())
                }
            }
        }
    }

    open fun pushAllPendingEvents() {
        analyticsDataManager.pushAllPendingEvents()
    }

    open fun cancelTimer() {
        analyticsDataManager.cancelTimer()
    }


    /**
     * By default the builder is returned unchanged, and subclasses add headers, body and URL.
     */
    open fun getRequest(builder: HttpRequestBuilder, postData: String): HttpRequestBuilder = builder

    abstract suspend fun handleResponse(response: HttpResponse)

}
