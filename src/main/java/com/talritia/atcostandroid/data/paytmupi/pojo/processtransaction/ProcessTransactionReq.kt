/*
 * Request fields that Gson serializes under the keys orderId, txnToken and paymentMode.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction

import com.google.gson.annotations.SerializedName

/**
 * By default Gson leaves any field that is still null out of the JSON it writes.
 */
data class ProcessTransactionReq(
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("txnToken")
    var txnToken: String? = null,
    @SerializedName("paymentMode")
    var paymentMode: String? = null
)
