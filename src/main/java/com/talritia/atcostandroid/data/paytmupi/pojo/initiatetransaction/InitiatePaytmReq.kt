/*
 * Request body naming the order to initiate a transaction for.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction

import com.google.gson.annotations.SerializedName

data class InitiatePaytmReq(
    @SerializedName("orderId")
    var orderId: String?=null
)
