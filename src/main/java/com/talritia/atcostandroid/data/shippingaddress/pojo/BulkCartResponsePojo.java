/*
 * Gson target for a reply with a "success" flag and an "error" given as plain text rather than an
 * object. Only getters are offered.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo;

import com.google.gson.annotations.SerializedName;

public class BulkCartResponsePojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
