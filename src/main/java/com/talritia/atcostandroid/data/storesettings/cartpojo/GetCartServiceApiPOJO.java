/*
 * Decodes a cart reply: a "success" flag and a nested Data object. That object holds a "totals"
 * list of title and text rows, a "products" list of this package's Product entries, coupon status
 * and code, the payment method and an add cart value, all as strings.
 */
package com.talritia.atcostandroid.data.storesettings.cartpojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCartServiceApiPOJO {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("totals")
        private List<Total> totals;
        @SerializedName("products")
        private List<Product> products;
        @SerializedName("coupon_status")
        private String couponStatus;
        @SerializedName("coupon")
        private String coupon;
        @SerializedName("payment_method")
        private String paymentMethod;
        @SerializedName("add_cart_value")
        private String addCartValue;

        public List<Total> getTotals() {
            return totals;
        }

        public List<Product> getProducts() {
            return products;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getPayment_method() {
            return paymentMethod;
        }

        public String getAdd_cart_value() {
            return addCartValue;
        }
    }
}
