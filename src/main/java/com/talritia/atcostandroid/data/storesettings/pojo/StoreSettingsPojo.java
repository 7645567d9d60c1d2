/*
 * Gson target for a store settings reply: a "success" flag and a "data" object decoded into this
 * package's Data type.
 */
package com.talritia.atcostandroid.data.storesettings.pojo;

import com.google.gson.annotations.SerializedName;

public class StoreSettingsPojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
