/*
 * Request model carrying orderId and txnToken, serialized by Gson under those exact keys.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.fetchpaymentoptions

import com.google.gson.annotations.SerializedName

data class FetchPaymentOptionsReq(

        @SerializedName("orderId") var orderId: String? = null,
        @SerializedName("txnToken") var txnToken: String? = null
)
