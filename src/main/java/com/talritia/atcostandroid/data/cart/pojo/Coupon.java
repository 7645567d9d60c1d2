/*
 * Request body pairing a coupon code with a payment method. It has setters only, and
 * setPayment_method fills the field Gson sends as payment_method.
 */
package com.talritia.atcostandroid.data.cart.pojo;

import com.google.gson.annotations.SerializedName;

public class Coupon {

    @SerializedName("coupon")
    private String coupon;
    @SerializedName("payment_method")
    private String paymentMethod;

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setPayment_method(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
