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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    public List<DeliveryOptionsPojo> getDeliveryOptionsPojoList() {
        return deliveryOptionsPojoList;
    }

    public void setDeliveryOptionsPojoList(List<DeliveryOptionsPojo> deliveryOptionsPojoList) {
        this.deliveryOptionsPojoList = deliveryOptionsPojoList;
    }
}
