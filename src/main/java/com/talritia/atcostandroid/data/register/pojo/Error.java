/*
 * Gson model for an error object whose only field, warning, is filled from the JSON key "warning".
 * The field is public, so the getter and direct access both work.
 */
package com.talritia.atcostandroid.data.register.pojo;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("warning")
    public String warning;

    /**
     * 
     * @return
     *     The warning
     */
    public String getWarning() {
        return warning;
    }

    /**
     * 
     * @param warning
     *     The warning
     */
    public void setWarning(String warning) {
        this.warning = warning;
    }

}
