/*
 * Request body with the same five strings as the order detail version, plus a hasslefree_delivery
 * value that only a setter can fill.
 */
package com.talritia.atcostandroid.data.ordersummary.pojo;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodRequestPojo {

    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("agree")
    private String agree;
    @SerializedName("comment")
    private String comment;
    @SerializedName("delivery_date")
    private String deliveryDate;
    @SerializedName("delivery_time")
    private String deliveryTime;
    /**
     * The constructor does not set this, so it stays null unless setHasslefree_delivery is called;
     * default Gson then omits the key from the request.
     */
    @SerializedName("hasslefree_delivery")
    private String hasslefreeDelivery;

    public PaymentMethodRequestPojo(String paymentMethod, String agree, String comment, String deliveryDate, String deliveryTime) {
        this.paymentMethod = paymentMethod;
        this.agree = agree;
        this.comment = comment;
        this.deliveryDate = deliveryDate;
        this.deliveryTime = deliveryTime;
    }

    public void setHasslefree_delivery(String hasslefreeDelivery) {
        this.hasslefreeDelivery = hasslefreeDelivery;
    }
}
