/*
 * Sends a batch of analytics data as form fields to the configured URL and turns the HTTP reply
 * into a success or failure report for analyticsDataManager. Replies other than 200 or 202 count
 * as failures without the body being read. Otherwise the text is decoded as AnalyticsResponse, and
 * only status 1 counts as success.
 */
package com.payu.payuanalytics.analytics.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PayUAnalytics(url: String, analyticsConfig : AnalyticsConfig) :
    BaseAnalytics(url, analyticsConfig) {

    init{
        analyticsFileName = PayUAnalytics::class.qualifiedName!!
    }

    override fun getRequest(
        builder: HttpRequestBuilder,
        postData: String,
    ): HttpRequestBuilder {
        // The payload travels unchanged in the data field, next to a fixed command value.
        val formData = Parameters.build {
            append("command", "EventAnalytics")
            append("data", postData)
        }

        return builder.apply {
            url(this@PayUAnalytics.url)
            body = FormDataContent(formData)
        }
    }

    override fun onEventsLoggedSuccessful(response: String) {
        val analyticsResponse: AnalyticsResponse = Json.decodeFromString(response)
        // Any other status, such as 0, is a failure even though HTTP succeeded, and a body that
        // fails to decode throws here instead.
        if (analyticsResponse.status != 1) {
            analyticsDataManager.onEventsLoggedFailed()
        }else{
            analyticsDataManager.onEventsLoggedSuccessful(response)
        }
    }

    override fun onEventsLoggedFailed() {
        analyticsDataManager.onEventsLoggedFailed()
    }

    override suspend fun handleResponse(response: HttpResponse) {
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Accepted) {
            onEventsLoggedFailed()
            return
        }
        val data = response.readText()
        onEventsLoggedSuccessful(data)
    }

}
