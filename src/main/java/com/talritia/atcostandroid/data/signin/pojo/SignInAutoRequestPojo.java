/*
 * Request body of an "email" string and an "auto_login" int. Gson writes the int as a JSON number,
 * for example 1, not as "1".
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class SignInAutoRequestPojo {

    @SerializedName("email")
    private String email;
    @SerializedName("auto_login")
    private int autoLogin;

    public SignInAutoRequestPojo(String email, int autoLogin) {
        this.email = email;
        this.autoLogin = autoLogin;
    }
}
