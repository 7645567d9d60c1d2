/*
 * Holds one slot entry: an "id", a "text" label and a "time" string, plus a "promo_available"
 * flag.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod;

import com.google.gson.annotations.SerializedName;

public class SlotPojo {

    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    @SerializedName("time")
    private String time;
    @SerializedName("promo_available")
    private boolean promoAvailable;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public boolean isPromoAvailable() {
        return promoAvailable;
    }
}
