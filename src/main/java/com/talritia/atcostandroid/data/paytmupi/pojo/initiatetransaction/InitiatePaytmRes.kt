/*
 * Top-level initiate-transaction response whose head and body start as empty objects, not null.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction

import com.google.gson.annotations.SerializedName

data class InitiatePaytmRes(
    @SerializedName("head")
    var head: HeadObj?= HeadObj(),
    @SerializedName("body")
    var body: BodyObj?= BodyObj()
)
