/*
 * Gson model of cart totals that maps "your_savings" and "total_cart_price" to fields. Both are
 * kept as strings, so any arithmetic needs parsing first.
 */
package com.talritia.atcostandroid.data.cart.pojo;

import com.google.gson.annotations.SerializedName;

public class Totals {
    @SerializedName("your_savings")
    private String totalSaving;
    @SerializedName("total_cart_price")
    private String totalCartPrice;

    public String getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(String totalSaving) {
        this.totalSaving = totalSaving;
    }

    public String getTotalCartPrice() {
        return totalCartPrice;
    }

    public void setTotalCartPrice(String totalCartPrice) {
        this.totalCartPrice = totalCartPrice;
    }
}
