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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
