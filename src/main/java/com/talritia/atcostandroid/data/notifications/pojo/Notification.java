/*
 * One notification entry with title, body, image and date, all raw strings. With no setters,
 * nothing outside reflection can change them.
 */
package com.talritia.atcostandroid.data.notifications.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Kept as text, so any date handling must parse it where it is used.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }
}
