/*
 * Reads one entry of RefundData's "products" array. Every mapped value is kept as the raw JSON
 * string, quantity and totals included. Alongside the mapped fields it carries a local selection
 * flag that the JSON never sets.
 */
package com.talritia.atcostandroid.data.refund.refundpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("formatted_total")
    @Expose
    private String formatted_total;
    /**
     * transient makes Gson skip this field in both directions, so it is false after decoding and
     * never appears in serialized output. Only setSelectedForRefund changes it.
     */
    private transient boolean selectedForRefund;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public String getFormatted_total() {
        return formatted_total;
    }

    public boolean isSelectedForRefund() {
        return selectedForRefund;
    }

    public void setSelectedForRefund(boolean selectedForRefund) {
        this.selectedForRefund = selectedForRefund;
    }
}
