/*
 * Builds CleverTap upload requests and interprets their replies. getRequest wraps the already-JSON
 * payload under a "d" key and adds account headers. handleResponse first checks the HTTP code (200
 * or 202), then the body's status field decides whether the manager records success or failure.
 */
package com.payu.payuanalytics.analytics.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class ClevertapAnalytics(url: String, analyticsConfig: AnalyticsConfig) :
    BaseAnalytics(url, analyticsConfig) {

    init {
        // Set in init so the lazy manager, built later, sees this subclass name.
        analyticsFileName = ClevertapAnalytics::class.qualifiedName!!
    }

    override fun getRequest(
        builder: HttpRequestBuilder,
        postData: String
    ): HttpRequestBuilder =
        builder.apply {
            headers {
                // Both credentials must be set in the config, because a null value throws here.
                append("X-CleverTap-Account-Id", analyticsConfig.ctAccountId!!)
                append("X-CleverTap-Passcode", analyticsConfig.ctPassCode!!)
            }
            // postData must itself be valid JSON. For example, [{"e":1}] becomes {"d":[{"e":1}]},
            // and malformed text throws during decoding.
            body = JsonObject(
                mapOf("d" to Json.decodeFromString<JsonElement>(postData))
            ).toString()
            url(this@ClevertapAnalytics.url)
        }

    override fun onEventsLoggedSuccessful(response: String) {
        val res = Json.decodeFromString<ClevertapResponse>(response)
        // "partial" counts as success, so a partly accepted batch is not reported as failed. Any
        // other status value is a failure.
        if (res.status == "success" || res.status == "partial") {
            analyticsDataManager.onEventsLoggedSuccessful(response)
        } else {
            analyticsDataManager.onEventsLoggedFailed()
        }
    }

    override fun onEventsLoggedFailed() {
        analyticsDataManager.onEventsLoggedFailed()
    }

    override suspend fun handleResponse(response: HttpResponse) {
        // Any other code, including other 2xx codes, goes straight to failure without the body
        // being read.
        if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Accepted) {
            onEventsLoggedSuccessful(response.readText())
        } else {
            onEventsLoggedFailed()
        }
    }
}
