/*
 * Wraps the products list of ConfigDatum variants; the list is null when the key is absent.
 */
package com.talritia.atcostandroid.data.product.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigProductPojo {

    @SerializedName("products")
    private List<ConfigDatum> products;

    public List<ConfigDatum> getProducts() {
        return products;
    }
}
