/*
 * Gson model of a cart details reply: item entries under "data", a totals object under "totals"
 * and a "success" flag.
 */
package com.talritia.atcostandroid.data.cart.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartDetailsPojo {

    /**
     * Starts as an empty list, so getData returns a list rather than null unless a null is set or
     * parsed in.
     */
    @SerializedName("data")
    @Expose
    private List<CartDetailsData> data = new ArrayList<>();

    @SerializedName("totals")
    @Expose
    private Totals totals;

    /**
     * As a primitive, this reads false when it has not been set.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<CartDetailsData> getData() {
        return data;
    }

    public void setData(List<CartDetailsData> data) {
        this.data = data;
    }

    public Totals getTotals() {
        return totals;
    }

    public void setTotals(Totals totals) {
        this.totals = totals;
    }
}
