/*
 * Holds the body of a transaction status response, which Gson fills through the SerializedName
 * keys. All values arrive as nullable strings apart from resultInfo, so amounts such as txnAmount
 * and refundAmt must be parsed by callers.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus

import com.talritia.atcostandroid.data.paytmupi.ResultInfoObj
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson then keeps
 * resultInfo as a new ResultInfoObj when the key is missing, though an explicit JSON null still
 * replaces it.
 */
data class Body(
        @SerializedName("resultInfo")
        var resultInfo: ResultInfoObj? = ResultInfoObj(),

        @SerializedName("txnId")
        var txnId: String? = null,

        @SerializedName("bankTxnId")
        var bankTxnId: String? = null,

        @SerializedName("orderId")
        var orderId: String? = null,

        @SerializedName("txnAmount")
        var txnAmount: String? = null,

        @SerializedName("txnType")
        var txnType: String? = null,

        @SerializedName("gatewayName")
        var gatewayName: String? = null,

        @SerializedName("bankName")
        var bankName: String? = null,

        @SerializedName("mid")
        var mid: String? = null,

        @SerializedName("paymentMode")
        var paymentMode: String? = null,

        @SerializedName("refundAmt")
        var refundAmt: String? = null,

        @SerializedName("txnDate")
        var txnDate: String? = null,

        @SerializedName("authRefId")
        var authRefId: String? = null
)
