/*
 * Gson-mapped body of the initiate-transaction response: result info, transaction token and two
 * flags, each nullable and left null when the JSON omits it.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction

import com.talritia.atcostandroid.data.paytmupi.ResultInfoObj
import com.google.gson.annotations.SerializedName

data class BodyObj(
    @SerializedName("resultInfo")
    var resultInfo: ResultInfoObj?=null,
    @SerializedName("txnToken")
    var txnToken: String?=null,
    @SerializedName("isPromoCodeValid")
    var isPromoCodeValid: Boolean?=null,
    @SerializedName("authenticated")
    var authenticated: Boolean?=null
)
