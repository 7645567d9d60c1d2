/*
 * Serializable data class for an analytics response carrying a status code and a message.
 */
package com.payu.payuanalytics.analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsResponse(val status: Int?,
                             val msg: String?)
