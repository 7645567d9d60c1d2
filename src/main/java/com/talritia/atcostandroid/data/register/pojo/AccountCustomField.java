/*
 * Gson model holding a single string, which Gson reads from and writes to the JSON key "1".
 */
package com.talritia.atcostandroid.data.register.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AccountCustomField {

    @SerializedName("1")
    @Expose
    private String _1;

    /**
     * 
     * @return
     *     The _1
     */
    public String get1() {
        return _1;
    }

    /**
     * 
     * @param _1
     *     The 1
     */
    public void set1(String _1) {
        this._1 = _1;
    }

}
