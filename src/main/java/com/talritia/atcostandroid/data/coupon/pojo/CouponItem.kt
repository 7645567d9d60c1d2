/*
 * Describes one coupon, with its id and dates kept as plain, unparsed strings.
 */
package com.talritia.atcostandroid.data.coupon.pojo

data class CouponItem(
    val coupon_id: String,
    val start_date: String,
    val exp_date: String,
    val code: String,
    val description: String,
    val image_url: String
)
