/*
 * Holds the Gson-mapped head of a transaction status response: four nullable strings, each null
 * when its key is absent.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus

import com.google.gson.annotations.SerializedName

data class Head(
    @SerializedName("responseTimestamp")
    var responseTimestamp: String? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("clientId")
    var clientId: String? = null,
    @SerializedName("signature")
    var signature: String? = null
)
