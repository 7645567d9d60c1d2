/*
 * Request body sent as "password" and "confirm" keys, both fixed by the constructor. It does not
 * compare the two values itself.
 */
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
}
