/*
 * Parses a notifications response: a success flag, an error text, the list of entries and a total
 * count sent as a string.
 */
package com.talritia.atcostandroid.data.notifications.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationPojo {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications;
    /**
     * This is a String, so comparing it with a list size needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    @SerializedName("total_notifications")
    @Expose
    private String totalNotifications;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    /**
     * Null rather than empty when the key is missing.
     */
    public List<Notification> getNotifications() {
        return notifications;
    }

    public String getTotalNotifications() {
        return totalNotifications;
    }
}
