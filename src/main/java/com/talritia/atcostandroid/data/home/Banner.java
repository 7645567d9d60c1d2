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
    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
