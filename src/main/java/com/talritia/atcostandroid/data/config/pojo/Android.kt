/*
 * Groups five non-null, mutable settings objects, covering referral code, free shipping,
 * maintenance mode, minimum order total and OTP login.
 */
package com.talritia.atcostandroid.data.config.pojo

data class Android(

    var referral_code: ReferralCode,
    var free_shipping: FreeShipping,
    var maintenance_mode: MaintenanceMode,
    var minimum_order_total: MinimumOrderTotal,
    var otp: LoginByOTPConfig

)
