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
    private transient boolean selectedForRefund;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFormatted_total() {
        return formatted_total;
    }

    public void setFormatted_total(String formatted_total) {
        this.formatted_total = formatted_total;
    }

    public boolean isSelectedForRefund() {
        return selectedForRefund;
    }

    public void setSelectedForRefund(boolean selectedForRefund) {
        this.selectedForRefund = selectedForRefund;
    }
}
