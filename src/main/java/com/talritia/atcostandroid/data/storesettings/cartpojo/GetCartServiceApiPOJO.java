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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

        public void setTotals(List<Total> totals) {
            this.totals = totals;
        }

        public List<Product> getProducts() {
            return products;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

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

        public String getAdd_cart_value() {
            return addCartValue;
        }

        public void setAdd_cart_value(String addCartValue) {
            this.addCartValue = addCartValue;
        }
    }
}
