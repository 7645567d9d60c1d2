package com.talritia.atcostandroid.data.cart.pojo;

import com.google.gson.annotations.SerializedName;

public class Coupon {

    @SerializedName("coupon")
    private String coupon;
    @SerializedName("payment_method")
    private String paymentMethod;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPayment_method() {
        return paymentMethod;
    }

    public void setPayment_method(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
