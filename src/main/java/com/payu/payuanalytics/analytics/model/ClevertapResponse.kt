/*
 * Serializable reply with a status, a processed count and unprocessed items kept as raw JSON.
 */
package com.payu.payuanalytics.analytics.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class ClevertapResponse(
    val status : String?,
    val processed : Int?,
    val unprocessed : JsonArray?
)
