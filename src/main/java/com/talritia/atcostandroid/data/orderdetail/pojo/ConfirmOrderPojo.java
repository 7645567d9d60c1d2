/*
 * Parses a response whose data object holds the order id; getData returns null if data is absent.
 */
package com.talritia.atcostandroid.data.orderdetail.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderPojo {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("order_id")
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
