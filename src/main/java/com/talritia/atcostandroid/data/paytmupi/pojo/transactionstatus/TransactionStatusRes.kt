/*
 * Gson model of a transaction status reply, with JSON keys mapped by SerializedName. Nested head
 * and body sit beside flat uppercase fields such as TXNID, STATUS and RESPCODE, and every value is
 * nullable so any key may be absent.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor for Gson to use. Keys missing
 * from the JSON keep their defaults: empty Head and Body objects, and null strings.
 */
data class TransactionStatusRes(

    @SerializedName("head")
    var head: Head? = Head(),

    @SerializedName("body")
    var body: Body? = Body(),

    @SerializedName("TXNID")
    var tranId: String? = null,

    @SerializedName("BANKTXNID")
    var bankTxnId: String? = null,

    @SerializedName("ORDERID")
    var orderId: String? = null,

    @SerializedName("TXNAMOUNT")
    var txnAmount: String? = null,

    @SerializedName("STATUS")
    var status: String? = null,

    @SerializedName("TXNTYPE")
    var txnType: String? = null,

    @SerializedName("RESPCODE")
    var respcode: String? = null,

    @SerializedName("RESPMSG")
    var respMsg: String? = null,

    @SerializedName("MID")
    var mid: String? = null,

    @SerializedName("REFUNDAMT")
    var refundAmt: String? = null,

    @SerializedName("TXNDATE")
    var txnDate: String? = null
)
