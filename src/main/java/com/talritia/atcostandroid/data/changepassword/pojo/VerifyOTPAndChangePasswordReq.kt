/*
 * Groups password, confirm and otp strings into one immutable value; nothing here checks that they
 * match.
 */
package com.talritia.atcostandroid.data.changepassword.pojo

data class VerifyOTPAndChangePasswordReq(
    val password : String,
    val confirm : String,
    val otp : String
)
