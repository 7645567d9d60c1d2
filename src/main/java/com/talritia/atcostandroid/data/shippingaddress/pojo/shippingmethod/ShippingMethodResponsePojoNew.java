/*
 * Decodes a reply holding a "success" flag, a numeric "error_code", an "error" text, a
 * "total_items" count kept as text, and a "delivery_options" list of DeliveryOptionsPojo entries.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingMethodResponsePojoNew {

    @SerializedName("success")
    private boolean success;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error")
    private String error;
    @SerializedName("total_items")
    private String totalItems;
    @SerializedName("delivery_options")
    private List<DeliveryOptionsPojo> deliveryOptionsPojoList;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public List<DeliveryOptionsPojo> getDeliveryOptionsPojoList() {
        return deliveryOptionsPojoList;
    }
}
