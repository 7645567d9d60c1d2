/*
 * Gson maps responseTimestamp and version from the response head object, and both stay null when
 * absent.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

data class Head(
	@SerializedName("responseTimestamp")
	var responseTimestamp: String? = null,
	@SerializedName("version")
	var version: String? = null
)
