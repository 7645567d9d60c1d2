/*
 * A title and value pair, both raw strings; it forms each entry of an order's totals and final
 * totals lists.
 */
package com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
