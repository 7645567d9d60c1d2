/*
 * Holds the product and delivery ratings and comments for one order id as Gson-mapped strings
 * under snake_case JSON keys, filled through the constructor, the setters or Gson itself.
 */
package com.talritia.atcostandroid.data.feedback.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackData {
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("product_rating")
    @Expose
    private String productRating;
    @SerializedName("delivery_rating")
    @Expose
    private String DeliveryRating;
    @SerializedName("product_comment")
    @Expose
    private String productComment;
    @SerializedName("delivery_comment")
    @Expose
    private String deliveryComment;

    /**
     * Needed so Gson or a caller can create an empty instance whose fields stay null until set.
     */
    public FeedbackData() {
    }

    /**
     * Ratings are strings, so no range or format check happens here; any value, null included, is
     * stored as given.
     */
    public FeedbackData(String orderId, String productRating, String deliveryRating, String productComment, String deliveryComment) {
        this.orderId = orderId;
        this.productRating = productRating;
        DeliveryRating = deliveryRating;
        this.productComment = productComment;
        this.deliveryComment = deliveryComment;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductRating() {
        return productRating;
    }

    public void setProductRating(String productRating) {
        this.productRating = productRating;
    }

    public String getDeliveryRating() {
        return DeliveryRating;
    }

    public void setDeliveryRating(String deliveryRating) {
        DeliveryRating = deliveryRating;
    }

    public String getProductComment() {
        return productComment;
    }

    public void setProductComment(String productComment) {
        this.productComment = productComment;
    }

    public String getDeliveryComment() {
        return deliveryComment;
    }

    public void setDeliveryComment(String deliveryComment) {
        this.deliveryComment = deliveryComment;
    }

    @Override
    public String toString() {
        // Each null field prints as 'null' in quotes, e.g. orderId='null'.
        return "FeedbackData{" +
                "orderId='" + orderId + '\'' +
                ", productRating='" + productRating + '\'' +
                ", DeliveryRating='" + DeliveryRating + '\'' +
                ", productComment='" + productComment + '\'' +
                ", deliveryComment='" + deliveryComment + '\'' +
                '}';
    }
}
