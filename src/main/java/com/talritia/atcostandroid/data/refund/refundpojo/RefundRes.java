/*
 * Gson target for a reply made of a "success" flag and a ResponseData object, whose "message"
 * string carries the reply's text.
 */
package com.talritia.atcostandroid.data.refund.refundpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundRes {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private ResponseData data;

    public boolean isSuccess() {
        return success;
    }

    public ResponseData getData() {
        return data;
    }
}
