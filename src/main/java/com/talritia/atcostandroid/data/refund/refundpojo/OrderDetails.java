/*
 * Gson target for a reply made of a "success" flag and a "data" object decoded as RefundData,
 * which carries the product list. Only getters are offered.
 */
package com.talritia.atcostandroid.data.refund.refundpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetails {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private RefundData data;

    public boolean isSuccess() {
        return success;
    }

    public RefundData getData() {
        return data;
    }
}
