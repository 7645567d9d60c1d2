/*
 * Reads only the success flag; every other key in the response is ignored.
 */
package com.talritia.atcostandroid.data.ordersummary.pojo;

import com.google.gson.annotations.SerializedName;

public class BulkCartResponsePojo {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
