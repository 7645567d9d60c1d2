/*
 * Request body that Gson serializes as an "order_id" plus a "refund_products" array of
 * RefundProduct entries. It has setters only, so callers fill both values before it is sent.
 */
package com.talritia.atcostandroid.data.refund.refundpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundOrderObj {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("refund_products")
    @Expose
    private List<RefundProduct> refundProducts;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundProducts(List<RefundProduct> refundProducts) {
        this.refundProducts = refundProducts;
    }
}
