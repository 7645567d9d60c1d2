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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public boolean isSoftRegister() {
        return softRegister;
    }

    public void setSoftRegister(boolean softRegister) {
        this.softRegister = softRegister;
    }
}
