/*
 * Request body that pairs a push token with a platform string and a device id. It has no getters,
 * so the fields are read only reflectively, as Gson does when serializing.
 */
package com.talritia.atcostandroid.data.fcm.pojo;

import com.google.gson.annotations.SerializedName;

public class FcmTokenData {

    @SerializedName("token")
    private String token;
    @SerializedName("platform")
    private String platform;
    @SerializedName("device_id")
    private String deviceId;

    public FcmTokenData(String token, String platform, String deviceId) {
        this.token = token;
        this.platform = platform;
        this.deviceId = deviceId;
    }
}
