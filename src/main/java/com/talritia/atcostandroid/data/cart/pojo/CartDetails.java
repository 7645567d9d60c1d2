package com.talritia.atcostandroid.data.cart.pojo;

import com.google.gson.annotations.SerializedName;

public class CartDetails {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("quantity")
    private int quantity;

    public CartDetails(String productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
