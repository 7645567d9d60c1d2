package com.talritia.atcostandroid.data.ordersummary.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderPojo {

    @SerializedName("data")
    private Data data;
    @SerializedName("error")
    private String error;
    @SerializedName("error_code")
    private int errorCode;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public static class Data {

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("paytm_order_id")
        private String paytmOrderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPaytm_order_id() {
            return paytmOrderId;
        }

        public void setPaytm_order_id(String paytmOrderId) {
            this.paytmOrderId = paytmOrderId;
        }
    }
}
