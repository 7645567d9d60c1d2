package com.talritia.atcostandroid.coupon;

import com.talritia.atcostandroid.data.coupon.pojo.CouponItem;

/**
 * Receives the coupon chosen in the coupon list.
 */
public interface CouponAdapterListener {

    /**
     * The coupon's apply button was tapped.
     */
    void onCouponApplied(CouponItem selectedCoupon);

    void submitSelectedCoupon(CouponItem selectedCoupon);
}
