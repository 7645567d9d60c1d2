/*
 * One name and text pair inside an AttributeGroup; each is null if its key is missing.
 */
package com.talritia.atcostandroid.data.product.pojo;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("name")
    private String name;
    @SerializedName("text")
    private String text;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
