/*
 * Wraps the list of banners found under the data key; the list is null if that key is absent.
 */
package com.talritia.atcostandroid.data.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerPojo {

    @SerializedName("data")
    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }
}
