/*
 * One order-history row: id, date added, status, total, a cancel value, feedback, post-pay and
 * refundable flags, delivery date and time, and an otp, all parsed by Gson.
 */
package com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Unlike the boolean flags below, this is a String, so deciding whether an order can be
     * cancelled means comparing text.
     */
    @SerializedName("can_cancel")
    @Expose
    private String canCancel;
    /**
     * Primitive flags read false when their key is absent.
     */
    @SerializedName("feedback")
    @Expose
    private boolean feedback;
    @SerializedName("post_pay")
    @Expose
    private boolean postPay;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("refundable")
    @Expose
    private boolean refundable;

    public String getOrderId() {
        return orderId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This is the only setter, so status is the one field that can change after parsing.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A String, shown or parsed as given; nothing here handles it as a number.
     */
    public String getTotal() {
        return total;
    }

    public String getCanCancel() {
        return canCancel;
    }

    public boolean isFeedback() {
        return feedback;
    }

    public boolean isPostPay() {
        return postPay;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getOtp() {
        return otp;
    }

    public boolean isRefundable() {
        return refundable;
    }
}
