/*
 * Sends one analytics payload as an HTTP POST, with a BaseAnalytics instance building the request
 * and handling the response. push optionally logs the payload and creates a new Ktor client with
 * full request logging on every call. It closes that client whether or not the request succeeds.
 * Any exception, including one thrown by getRequest or handleResponse, ends in
 * onEventsLoggedFailed.
 */
package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.BaseAnalytics
import io.ktor.client.HttpClient
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.InternalAPI

@OptIn(InternalAPI::class)
internal class UploadTask(
    val baseAnalytics: BaseAnalytics,
    val postData: String,
    val enabled : Boolean=false
) {

    fun longLog(str: String) {
        if (enabled){
            // Logs in slices of up to 4000 characters by recursing on the rest, so a
            // 9000-character string is logged as 4000, 4000 and 1000.
            if (str.length > 4000) {
                Logger.DEFAULT.log("KMM LOG FINAL" + str.substring(0, 4000))
                longLog(str.substring(4000))
            } else
                Logger.DEFAULT.log("KMM LOG FINAL" + str)
        }
    }

    suspend fun push() {
        try {
            longLog(postData)
            val client = HttpClient {
                install(Logging) {
                    logger = Logger.DEFAULT
                    level = LogLevel.ALL
                }
            }
            try {
            val request = baseAnalytics.getRequest(HttpRequestBuilder(), postData.toString())
            // Forces POST after getRequest, whatever method it set.
            request.method = HttpMethod.Post
            val statement = HttpStatement(request, client)
            val response: HttpResponse = statement.execute()
            baseAnalytics.handleResponse(response)
            } finally {
                client.close()
            }

        } catch (throwable: Throwable) {
            baseAnalytics.onEventsLoggedFailed()
        }
    }

}
