/*
 * Category reply: a list of top-level Datum nodes. The list stays empty rather than null when the
 * reply has no data key, because Gson keeps the initializer.
 */
package com.talritia.atcostandroid.data.category.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryPojo {

    @SerializedName("data")
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }
}
