/*
 * Holds shared string and numeric constants for the analytics module. They cover content types,
 * payload keys, CleverTap header names and its upload URL, internal event field names, the test
 * and production endpoints, command names, a buffer key, an error message and a timer delay.
 */
package com.payu.payuanalytics.analytics.utils

internal object PayUAnalyticsConstant {

    const val PA_CONTENT_TYPE_JSON = "application/json"
    const val PA_CONTENT_TYPE_FORM_URL_ENCODED = "application/x-www-form-urlencoded"
    const val PA_TXN_ID = "txnid"
    const val PA_PAYU_MERCHANT_TRANSACTION_ID = "payu_merchant_txnid"
    const val PA_STATUS = "status"
    const val SUCCESS = "success"
    const val ONE = "1"

    // Clevertap Constants
        // Key
    const val PA_CT_ACCOUNT_ID = "X-CleverTap-Account-Id"
    const val PA_CT_DATA_PARAM = "d"
    const val PA_CT_PASSCODE = "X-CleverTap-Passcode"
        // Value
    const val PA_CLEVERTAP_URL = "https://in.api.clevertap.com/1/upload"


    // Internal constants
    const val PARTIAL = "partial"
    const val TYPE = "type"
    const val PARTIAL_STATUS="partial_status"
    const val EVENT = "event"
    const val EVENT_NAME = "evtName"
    const val IDENTITY = "identity"
    const val TS = "ts"
    const val PA_DATA_NAME = "data"
    /**
     * The test and production endpoints share the same path and differ only in host.
     */
    const val PA_TEST_URL = "https://mobiletest.analytics.example/merchant/MobileAnalytics"
    const val PA_PRODUCTION_URL = "https://info.analytics.example/merchant/MobileAnalytics"
    const val PA_COMMAND_NAME = "command"
    /**
     * Values for the command field that tell device analytics apart from event analytics.
     */
    const val PA_DEVICE_ANALYTICS_COMMAND_NAME = "DeviceAnalytics"
    const val PA_EVENT_ANALYTICS_COMMAND_NAME = "EventAnalytics"
    const val PA_ANALYTICS_BUFFER_KEY = "analytics_buffer_key"

    //error message
    const val CLEVERTAP_ERROR_MESSAGE = "Account Id and Passcode is required for logging Clevertap Analytics"
    /**
     * The L suffix makes this delay a Long.
     */
    const val PA_TIMER_DELAY = 5000L
}
