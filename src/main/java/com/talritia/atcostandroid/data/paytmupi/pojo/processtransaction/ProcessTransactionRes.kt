/*
 * Wraps the parsed head and body objects from the response JSON.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

/**
 * Each field starts as a fresh default instance, so a missing key leaves it non-null, but an
 * explicit JSON null still sets it to null.
 */
data class ProcessTransactionRes(
	@SerializedName("head")
	var head: Head? = Head(),
	@SerializedName("body")
	var body: Body? = Body()
)
