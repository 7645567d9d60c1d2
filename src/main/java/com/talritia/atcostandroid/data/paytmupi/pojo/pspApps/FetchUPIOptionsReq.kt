/*
 * Request body with a single nullable orderId, sent under the key orderId.
 */
package com.talritia.atcostandroid.data.paytmupi.pojo.pspApps

import com.google.gson.annotations.SerializedName

data class FetchUPIOptionsReq(
        @SerializedName("orderId") var orderId: String? = null
)
