/*
 * Gson model of a message head with requestId, responseTimestamp and version. All three are
 * nullable strings that default to null.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.fetchpaymentoptions

import com.google.gson.annotations.SerializedName

data class Head(

        @SerializedName("requestId") var requestId: String? = null,
        @SerializedName("responseTimestamp") var responseTimestamp: String? = null,
        @SerializedName("version") var version: String? = null
)
