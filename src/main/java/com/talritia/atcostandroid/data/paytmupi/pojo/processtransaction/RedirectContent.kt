/*
 * Holds the redirect form's content values as strings, which Gson reads from the exact lowercase
 * and mixed-case keys given in the annotations.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

/**
 * isResend is a String rather than a Boolean, so any check on it must compare the exact text
 * received.
 */
data class RedirectContent(
	@SerializedName("mbid")
	var mbid: String? = null,
	@SerializedName("orderid")
	var orderid: String? = null,
	@SerializedName("txnamount")
	var txnamount: String? = null,
	@SerializedName("bankAbbr")
	var bankAbbr: String? = null,
	@SerializedName("channelid")
	var channelid: String? = null,
	@SerializedName("txnid")
	var txnid: String? = null,
	@SerializedName("isResend")
	var isResend: String? = null
)
