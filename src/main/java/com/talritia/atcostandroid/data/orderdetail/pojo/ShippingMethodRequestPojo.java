package com.talritia.atcostandroid.data.orderdetail.pojo;

import com.google.gson.annotations.SerializedName;

public class ShippingMethodRequestPojo {

    @SerializedName("shipping_method")
    private String shippingMethod;
    @SerializedName("comment")
    private String comment;
    @SerializedName("delivery_date")
    private String deliveryDate;
    @SerializedName("delivery_time")
    private String deliveryTime;

    public ShippingMethodRequestPojo(String shippingMethod, String comment, String deliveryDate, String deliveryTime) {
        this.shippingMethod = shippingMethod;
        this.comment = comment;
        this.deliveryDate = deliveryDate;
        this.deliveryTime = deliveryTime;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
