/*
 * Read-only shape of one banner entry: name, image, link, banner type and status, each kept as the
 * raw string from JSON.
 */
package com.talritia.atcostandroid.data.home;

import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    @SerializedName("banner_type")
    private String bannerType;
    /**
     * This is a String, so any check against it is a text comparison, not a flag.
     */
    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getStatus() {
        return status;
    }
}
