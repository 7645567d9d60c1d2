/*
 * Holds one nullable deep link string, null until a value is set.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

data class DeepLinkInfo(
	@SerializedName("deepLink")
	var deepLink: String? = null
)
