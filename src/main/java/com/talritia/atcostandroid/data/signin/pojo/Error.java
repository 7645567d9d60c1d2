/*
 * Gson model that holds one warning string read from the JSON key "warning". The field is also
 * public.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("warning")
    public String warning;

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

}
