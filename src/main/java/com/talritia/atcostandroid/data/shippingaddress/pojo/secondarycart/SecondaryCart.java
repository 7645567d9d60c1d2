/*
 * Request body holding one "cart_id" string. It is set at construction and can be replaced through
 * setCartId before Gson serializes it.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart;

import com.google.gson.annotations.SerializedName;

public class SecondaryCart {

    @SerializedName("cart_id")
    private String cartId;

    public SecondaryCart(String cartId) {
        this.cartId = cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
