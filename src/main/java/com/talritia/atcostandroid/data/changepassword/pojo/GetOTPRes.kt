/*
 * Immutable holder for a success flag plus three strings: sender name, message and message format.
 */
package com.talritia.atcostandroid.data.changepassword.pojo

data class GetOTPRes(
    val success: Boolean,
    val senderName: String,
    val msg: String,
    val messageFormat: String
)
