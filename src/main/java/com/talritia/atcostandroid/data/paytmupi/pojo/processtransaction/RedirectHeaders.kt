/*
 * Maps the hyphenated JSON key Content-Type onto the Kotlin property contentType.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

data class RedirectHeaders(
	@SerializedName("Content-Type")
	var contentType: String? = null
)
