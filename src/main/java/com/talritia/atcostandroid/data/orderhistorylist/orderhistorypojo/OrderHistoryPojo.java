/*
 * Top-level order history response: a success flag, error and message texts, and a data object
 * that holds the orders. A null data means the key was absent.
 */
package com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryPojo {

    /**
     * False when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
