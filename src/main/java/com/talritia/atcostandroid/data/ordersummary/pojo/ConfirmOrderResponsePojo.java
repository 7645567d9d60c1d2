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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
