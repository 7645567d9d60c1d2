/*
 * Reports an events upload outcome: success with response text, or failure.
 */
package com.payu.payuanalytics.analytics.listener

interface OnEventsLogListener {
    fun onEventsLoggedSuccessful(response: String)
    fun onEventsLoggedFailed()
}
