/*
 * Gson model that holds one string read from the JSON key "1", with a getter and a setter.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountCustomField {

    @SerializedName("1")
    @Expose
    private String _1;

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

}
