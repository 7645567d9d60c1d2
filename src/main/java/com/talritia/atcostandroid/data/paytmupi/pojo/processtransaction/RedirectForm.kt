/*
 * Describes a redirect form, with its method, actionUrl and type, plus nested headers and content
 * objects that Gson fills from the JSON.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

/**
 * headers and content default to empty instances, so after a missing key their fields read as null
 * rather than throwing.
 */
data class RedirectForm(
	@SerializedName("method")
	var method: String? = null,
	@SerializedName("actionUrl")
	var actionUrl: String? = null,
	@SerializedName("type")
	var type: String? = null,
	@SerializedName("headers")
	var headers: RedirectHeaders? = RedirectHeaders(),
	@SerializedName("content")
	var content: RedirectContent? = RedirectContent()
)
