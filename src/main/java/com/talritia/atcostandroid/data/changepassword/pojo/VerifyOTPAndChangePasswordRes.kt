/*
 * Holds success as a Number rather than a Boolean, so callers must compare it numerically.
 */
package com.talritia.atcostandroid.data.changepassword.pojo

data class VerifyOTPAndChangePasswordRes(
    val success: Number
)
