package com.talritia.atcostandroid.data.config;

/**
 * Lists the named OTP modes; the constant names are lowercase as written.
 */
public enum OTPMode {
    sms,
    all,
    otp,
    email,
    notification
}
