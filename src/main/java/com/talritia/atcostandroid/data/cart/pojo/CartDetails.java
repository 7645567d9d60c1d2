/*
 * One cart line sent to the server: a product id and a quantity, fixed at construction and written
 * by Gson as product_id and quantity.
 */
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
}
