/*
 * Flat confirmation response with a success flag and an order id; when their keys are missing they
 * stay at false and null.
 */
package com.talritia.atcostandroid.data.ordersummary.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderResponsePojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("order_id")
    private String orderId;

    public boolean isSuccess() {
        return success;
    }

    public String getOrderId() {
        return orderId;
    }
}
