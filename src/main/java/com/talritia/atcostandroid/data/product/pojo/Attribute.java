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

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
