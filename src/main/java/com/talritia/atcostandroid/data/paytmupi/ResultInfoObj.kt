/*
 * Holds a Gson-mapped result status, code and message. Each field stays null when the JSON omits
 * it.
 */
package com.talritia.atcostandroid.data.paytmupi

import com.google.gson.annotations.SerializedName

data class ResultInfoObj(

    @SerializedName("resultStatus")
    var resultStatus: String? = null,

    @SerializedName("resultCode")
    var resultCode: String? = null,

    @SerializedName("resultMsg")
    var resultMsg: String? = null

)
