/*
 * OTP login settings: an on/off flag, a mode string, a resend delay in seconds and a max-attempt
 * message.
 */
package com.talritia.atcostandroid.data.config.pojo

data class LoginByOTPConfig(
    var enable: Boolean,
    var mode: String,
    var resend_in_sec: Int,
    var max_attempt_msg: String

)
