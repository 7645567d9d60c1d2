/*
 * Detail payload for one past order: two lists of title-value totals, date added, payment method,
 * refund, total, product lines, and delivery date and time, all text from JSON.
 */
package com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * This list and finalTotals share the Total type but are filled independently from the totals
     * and final_totals keys, so either may be null while the other is present.
     */
    @SerializedName("totals")
    @Expose
    private List<Total> totals;
    @SerializedName("final_totals")
    @Expose
    private List<Total> finalTotals;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    @SerializedName("refund")
    @Expose
    private String refund;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Null when the products key is absent, not an empty list.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;

    public List<Total> getTotals() {
        return totals;
    }

    public List<Total> getFinalTotals() {
        return finalTotals;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getRefund() {
        return refund;
    }

    public String getTotal() {
        return total;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }
}
