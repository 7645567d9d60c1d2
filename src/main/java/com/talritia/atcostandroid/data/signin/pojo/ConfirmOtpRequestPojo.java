/*
 * Request body pairing a "telephone" with an "otp" string, both set at construction. Only the otp
 * can be read back through a getter.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfirmOtpRequestPojo {

    @SerializedName("telephone")
    private String telephone;
    @SerializedName("otp")
    private String otp;

    public ConfirmOtpRequestPojo(String telephone, String otp) {
        this.telephone = telephone;
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }
}
