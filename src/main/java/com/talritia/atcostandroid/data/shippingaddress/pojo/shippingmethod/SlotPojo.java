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

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isPromoAvailable() {
        return promoAvailable;
    }

    public void setPromoAvailable(boolean promoAvailable) {
        this.promoAvailable = promoAvailable;
    }
}
