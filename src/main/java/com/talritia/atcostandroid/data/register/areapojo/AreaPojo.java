/*
 * Decodes a reply whose "data" array becomes a list of Datum entries, each holding an area id, a
 * name and a warehouse id.
 */
package com.talritia.atcostandroid.data.register.areapojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaPojo {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
