/*
 * Holds one row of the cart "totals" list as a "title" string and a "text" string, both left
 * unparsed.
 */
package com.talritia.atcostandroid.data.storesettings.cartpojo;

import com.google.gson.annotations.SerializedName;

public class Total {

    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
