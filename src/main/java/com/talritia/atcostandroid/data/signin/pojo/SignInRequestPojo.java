/*
 * Request body of "email" and "password" strings, set once in the constructor. The getters return
 * exactly what was passed, with no trimming or checks.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class SignInRequestPojo {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;

    public SignInRequestPojo(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
