/*
 * Top-level wrapper whose data object holds the past order details; it is null if absent.
 */
package com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviousOrderDetailsPojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
