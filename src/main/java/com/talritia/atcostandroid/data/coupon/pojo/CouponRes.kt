/*
 * Wraps the reply: a success flag, the coupon items and an error text.
 */
package com.talritia.atcostandroid.data.coupon.pojo

data class CouponRes(
    val success: Boolean,
    val data: List<CouponItem>,
    val error: String
)
