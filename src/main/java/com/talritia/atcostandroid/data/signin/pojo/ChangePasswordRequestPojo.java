package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestPojo {

    @SerializedName("password")
    private String password;
    @SerializedName("confirm")
    private String confirm;

    public ChangePasswordRequestPojo(String password, String confirm) {
        this.password = password;
        this.confirm = confirm;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }
}
