/*
 * Reply to creating an address. Only the new address_id is read, and it is left null when absent.
 */
package com.talritia.atcostandroid.data.address.pojo;

import com.google.gson.annotations.SerializedName;

public class NewAddressResponsePojo {

    @SerializedName("address_id")
    private String addressId;

    public String getAddressId() {
        return addressId;
    }
}
