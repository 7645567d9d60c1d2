/*
 * Holds a decoded JSON reply made of a "success" flag and a "data" list, which Gson fills by
 * reflection through the @SerializedName keys.
 */
package com.talritia.atcostandroid.data.product.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductPojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private List<Datum> data = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }
}
