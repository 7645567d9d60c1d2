/*
 * Request body carrying one "address_id" string, set in the constructor and serialized by Gson as
 * that single key.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo;

import com.google.gson.annotations.SerializedName;

public class ShippingAddressRequestPojo {

    @SerializedName("address_id")
    private String addressId;

    public ShippingAddressRequestPojo(String addressId) {
        this.addressId = addressId;
    }
}
