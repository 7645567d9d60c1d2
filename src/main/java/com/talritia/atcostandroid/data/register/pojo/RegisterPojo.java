/*
 * Gson target for a register reply: a "success" flag, the register Data record, and an Error-typed
 * "error" value.
 */
package com.talritia.atcostandroid.data.register.pojo;

import com.google.gson.annotations.SerializedName;

public class RegisterPojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;
    @SerializedName("error")
    private Error error;
    @SerializedName("soft_register")
    public boolean softRegister;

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
