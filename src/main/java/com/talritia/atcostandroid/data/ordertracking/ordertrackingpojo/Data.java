/*
 * Tracking payload with latitude and longitude, a name and phone, and an order position.
 */
package com.talritia.atcostandroid.data.ordertracking.ordertrackingpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A boxed Float, so a missing coordinate reads null, and unboxing it into a float throws
     * NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Float latitude;
    @SerializedName("longitude")
    @Expose
    private Float longitude;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * A primitive int, so an absent key reads 0.
     */
    @SerializedName("order_pos")
    @Expose
    private int order_pos;

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getOrder_pos() {
        return order_pos;
    }
}
