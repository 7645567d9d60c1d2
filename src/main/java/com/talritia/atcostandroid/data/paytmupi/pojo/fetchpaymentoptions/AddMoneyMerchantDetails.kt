/*
 * Gson model of add-money merchant details: mcc, merchant VPA, name and logo. All are nullable
 * strings that stay null when the JSON omits them.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.fetchpaymentoptions

import com.google.gson.annotations.SerializedName

data class AddMoneyMerchantDetails (

	@SerializedName("mcc") var mcc : String? = null,
	@SerializedName("merchantVpa") var merchantVpa : String? = null,
	@SerializedName("merchantName") var merchantName : String? = null,
	@SerializedName("merchantLogo") var merchantLogo : String? = null
)
