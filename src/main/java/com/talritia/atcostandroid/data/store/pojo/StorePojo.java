/*
 * Decodes a reply whose "data" object maps onto this package's Data type.
 */
package com.talritia.atcostandroid.data.store.pojo;

import com.google.gson.annotations.SerializedName;

public class StorePojo {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
