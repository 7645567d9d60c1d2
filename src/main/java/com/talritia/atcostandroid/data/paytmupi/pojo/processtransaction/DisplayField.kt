/*
 * Holds display text that Gson maps to and from the JSON keys named in each SerializedName
 * annotation.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any key missing from
 * the JSON stays null.
 */
data class DisplayField(
	@SerializedName("amount")
	var amount: String? = null,
	@SerializedName("headerText")
	var headerText: String? = null,
	@SerializedName("bankName")
	var bankName: String? = null,
	@SerializedName("bankLogo")
	var bankLogo: String? = null,
	@SerializedName("descriptionText")
	var descriptionText: String? = null
)
