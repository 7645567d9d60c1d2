/*
 * Holds one product entry: id, name, image, price and quantity, all read as strings. A price of
 * 12.50 or a quantity of 3 arrives as "12.50" or "3" and must be parsed before arithmetic. A
 * missing key makes its getter return null.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart;

import com.google.gson.annotations.SerializedName;

public class SecondaryCartData {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private String quantity;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}
