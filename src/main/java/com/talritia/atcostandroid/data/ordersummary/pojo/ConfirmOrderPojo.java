/*
 * Parses an order confirmation: a data object with the order id and the paytm_order_id value, plus
 * error text and error code.
 */
package com.talritia.atcostandroid.data.ordersummary.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderPojo {

    @SerializedName("data")
    private Data data;
    @SerializedName("error")
    private String error;
    /**
     * An int, so a missing key reads 0, not null.
     */
    @SerializedName("error_code")
    private int errorCode;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public static class Data {

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("paytm_order_id")
        private String paytmOrderId;

        public String getOrderId() {
            return orderId;
        }

        /**
         * This getter is named after the JSON key rather than the field.
         */
        public String getPaytm_order_id() {
            return paytmOrderId;
        }
    }
}
