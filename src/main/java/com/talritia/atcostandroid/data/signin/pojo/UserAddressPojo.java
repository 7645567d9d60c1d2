/*
 * Decodes a reply whose "data" object maps onto a single Address. getData returns it, or null when
 * the key is absent.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;
import com.talritia.atcostandroid.data.address.pojo.Address;

public class UserAddressPojo {

    @SerializedName("data")
    private Address data;

    public Address getData() {
        return data;
    }
}
