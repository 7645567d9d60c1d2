/*
 * Gson-mapped head of the initiate-transaction response, holding timestamp, version, client id and
 * signature as nullable strings, null when absent.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction

import com.google.gson.annotations.SerializedName

data class HeadObj(
    @SerializedName("responseTimestamp")
    var responseTimestamp: String?=null,
    @SerializedName("version")
    var version: String?=null,
    @SerializedName("clientId")
    var clientId: String?=null,
    @SerializedName("signature")
    var signature: String?=null
)
