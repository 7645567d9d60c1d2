/*
 * Maps a response with a success flag, a title and a list of secondary cart entries, using the
 * Gson keys success, data and title.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecondaryCartPojo {
    @SerializedName("success")
    private boolean success;

    /**
     * Read from the JSON key data, not from the field name; when that key is absent, the list
     * stays null rather than empty, so callers must check for null.
     */
    @SerializedName("data")
    private List<SecondaryCartData> secondaryCartDataList;

    @SerializedName("title")
    private String title;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<SecondaryCartData> getSecondaryCartDataList() {
        return secondaryCartDataList;
    }

    public void setSecondaryCartDataList(List<SecondaryCartData> secondaryCartDataList) {
        this.secondaryCartDataList = secondaryCartDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
