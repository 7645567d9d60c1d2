/*
 * Wraps the "products" array of a reply's "data" object. getProducts returns null when the JSON
 * omits that key.
 */
package com.talritia.atcostandroid.data.refund.refundpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundData {

    @SerializedName("products")
    @Expose
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
