/*
 * Holds the outcome of a bulk cart call: success, error text and error code from JSON, plus a list
 * of bulk cart items. Setters let code build or adjust a result without parsing.
 */
package com.talritia.atcostandroid.data.orderdetail.pojo;

import com.google.gson.annotations.SerializedName;
import com.talritia.atcostandroid.data.cart.pojo.BulkCartItem;

import java.util.ArrayList;

public class BulkCartResponsePojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private String error;
    @SerializedName("error_code")
    private int errorCode;
    private ArrayList<BulkCartItem> bulkCartItems = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    /**
     * Returns the live list, so adding to it changes this object.
     */
    public ArrayList<BulkCartItem> getBulkCartItems() {
        return bulkCartItems;
    }
}
