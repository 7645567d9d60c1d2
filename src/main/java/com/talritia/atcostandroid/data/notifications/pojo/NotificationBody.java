/*
 * Request body for a page of notifications, sent as start and limit.
 */
package com.talritia.atcostandroid.data.notifications.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationBody {

    @SerializedName("start")
    @Expose
    private int start;
    @SerializedName("limit")
    @Expose
    private int limit;

    public NotificationBody(int start, int limit) {
        this.start = start;
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    /**
     * Only start can change, so one instance can be reused. Built as (0, 20), a call to
     * setStart(20) sends start 20 while limit stays 20.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }
}
