/*
 * Carries only the orderId to query; Gson omits it when null.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus

import com.google.gson.annotations.SerializedName

data class TransactionStatusReq(
        @SerializedName("orderId")
        var orderId: String? = null
)
