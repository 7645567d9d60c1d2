package com.payu.payuanalytics.analytics.model

import com.payu.payuanalytics.analytics.utils.ContextUtil
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

class PayUDeviceAnalytics(url: String, analyticsConfig : AnalyticsConfig) :
    BaseAnalytics(url, analyticsConfig) {

    init{
        this.analyticsFileName = PayUDeviceAnalytics::class.qualifiedName!!
    }

    /**
     * The initiator identifier suffix keeps one stored txnid per initiator.
     */
    private val sharedPrefKey = "analytics_buffer_key" + analyticsConfig.initiatorIdentifier

    override fun getRequest(
        builder: HttpRequestBuilder,
        postData: String,
    ): HttpRequestBuilder {
        // Same form shape as PayUAnalytics, but with command DeviceAnalytics.
        val formData = Parameters.build {
            append("command", "DeviceAnalytics")
            append("data", postData.toString())
        }
        val content = FormDataContent(formData)
        println(content.toString())

        return builder.apply {
            url(this@PayUDeviceAnalytics.url)
            body = content
        }

    }

    override fun log(eventData: String) {
        // The txnid is stored before the event is queued, so a later event with the same txnid is
        // dropped.
        if(shouldLog(eventData)){
            ContextUtil(sharedPrefKey).setStringSharedPreference("payu_merchant_txnid", getTxnIdFromJson(eventData,"txnid"))
            analyticsDataManager.log(eventData)
        }else{
            println("Already logged.")
        }
    }

    override fun onEventsLoggedSuccessful(response: String) {
        val analyticsResponse: AnalyticsResponse = Json.decodeFromString(response)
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
        // Same checks as PayUAnalytics: HTTP 200 or 202 first, then body status 1.
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Accepted) {
            onEventsLoggedFailed()
            return
        }

        val data = response.readText()
        onEventsLoggedSuccessful(data)
    }

    /**
     * Throws if msg is not a JSON object. toString keeps a string value's quotes, so "T1" becomes
     * "\"T1\"". Storing and comparing both go through this function, so the values still match. A
     * missing key yields an empty string.
     */
    private fun getTxnIdFromJson(msg: String, key : String) : String{
        val jsonElement: JsonElement = Json.parseToJsonElement(msg)
        return if(jsonElement.jsonObject.containsKey(key)) {
            jsonElement.jsonObject.getValue(key).toString()
        }else {
            ""
        }
    }

    // Skips an event whose txnid matches the last one stored for this initiator.
    fun shouldLog(msg: String): Boolean {
        val txnid : String = getTxnIdFromJson(msg, "txnid")
        println(txnid)
        return ContextUtil(sharedPrefKey).getStringSharedPreference("payu_merchant_txnid") != txnid
    }

}
