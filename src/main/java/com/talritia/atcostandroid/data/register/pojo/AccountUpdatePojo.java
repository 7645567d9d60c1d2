/*
 * Gson target for an account update reply: a "success" flag, the register Data customer record
 * under "data", and an Error-typed value under "error". Only getters are offered.
 */
package com.talritia.atcostandroid.data.register.pojo;

import com.google.gson.annotations.SerializedName;

public class AccountUpdatePojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;
    @SerializedName("error")
    private Error error;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }
}
