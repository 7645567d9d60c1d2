/*
 * Request body sending the "telephone", "fcm_token", "device_id" and "mode" strings, fixed by a
 * constructor whose parameters follow that same order. All four are String, so swapping two
 * arguments compiles without any error.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class SignInOtpRequestPojo {

    @SerializedName("telephone")
    private String telephone;
    @SerializedName("fcm_token")
    private String fcmToken;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("mode")
    private String mode;

    public SignInOtpRequestPojo(String telephone, String fcmToken, String deviceId, String mode) {
        this.telephone = telephone;
        this.fcmToken = fcmToken;
        this.deviceId = deviceId;
        this.mode = mode;
    }
}
