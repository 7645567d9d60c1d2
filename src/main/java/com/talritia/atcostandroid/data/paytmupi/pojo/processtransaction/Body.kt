/*
 * Pairs a result info object with a deep link info object.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName
import com.talritia.atcostandroid.data.paytmupi.ResultInfoObj

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses.
 * A missing key keeps the fresh default object, while an explicit JSON null sets null.
 */
data class Body(
	@SerializedName("resultInfo")
	var resultInfo: ResultInfoObj? = ResultInfoObj(),
	@SerializedName("deepLinkInfo")
	var deepLinkInfo: DeepLinkInfo? = DeepLinkInfo()
)
