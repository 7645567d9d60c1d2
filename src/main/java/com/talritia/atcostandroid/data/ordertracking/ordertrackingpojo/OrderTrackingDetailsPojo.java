/*
 * Wraps the tracking response: a success flag read through getSuccess, and the tracking data,
 * which is null if absent.
 */
package com.talritia.atcostandroid.data.ordertracking.ordertrackingpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackingDetailsPojo {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
