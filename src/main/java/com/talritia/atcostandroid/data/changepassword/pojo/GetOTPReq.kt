/*
 * Single-field immutable holder for a mobile number string; data class supplies equality and copy.
 */
package com.talritia.atcostandroid.data.changepassword.pojo

data class GetOTPReq(
    val mobile: String
)
