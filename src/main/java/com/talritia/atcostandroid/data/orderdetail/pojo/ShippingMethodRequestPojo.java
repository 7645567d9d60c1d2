/*
 * Request body with the shipping method, a comment, and a delivery date and time, all strings
 * written by Gson.
 */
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

    /**
     * Four String parameters in a row, so argument order is the only guard against mixing them up.
     */
    public ShippingMethodRequestPojo(String shippingMethod, String comment, String deliveryDate, String deliveryTime) {
        this.shippingMethod = shippingMethod;
        this.comment = comment;
        this.deliveryDate = deliveryDate;
        this.deliveryTime = deliveryTime;
    }
}
