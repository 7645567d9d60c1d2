/*
 * Decodes a reply with a "success" flag and the "message", "sender_name", "message_format" and
 * "error" strings, each null when its key is absent. Here "error" is plain text, unlike
 * SignInPojo, where it maps to an Error-typed value.
 */
package com.talritia.atcostandroid.data.signin.pojo;

import com.google.gson.annotations.SerializedName;

public class OtpPojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("message_format")
    private String messageFormat;
    @SerializedName("error")
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessageFormat() {
        return messageFormat;
    }

    public String getError() {
        return error;
    }
}
