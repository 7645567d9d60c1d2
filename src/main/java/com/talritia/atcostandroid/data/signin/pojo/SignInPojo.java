/*
 * Gson target for a sign-in reply: a "success" flag, the signin Data customer record, and an
 * Error-typed "error" value.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class SignInPojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;
    @SerializedName("error")
    public Error error;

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
