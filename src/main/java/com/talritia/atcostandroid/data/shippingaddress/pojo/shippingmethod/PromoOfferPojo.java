/*
 * Maps a promo offer block through Gson keys: an enable flag, a gift icon flag and two button
 * labels, one for the normal state and one for the selected state.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod;

import com.google.gson.annotations.SerializedName;

public class PromoOfferPojo {

    /**
     * Both booleans stay false when their keys are missing, so a block that omits enable reads as
     * disabled.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("gift_icon_enabled")
    private boolean giftIconEnabled;

    /**
     * Labels are stored as received; choosing between the normal and the selected text is left to
     * callers.
     */
    @SerializedName("normal_button_text")
    private String buttonTextNormal;

    @SerializedName("selected_button_text")
    private String buttonTextSelected;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isGiftIconEnabled() {
        return giftIconEnabled;
    }

    public void setGiftIconEnabled(boolean giftIconEnabled) {
        this.giftIconEnabled = giftIconEnabled;
    }

    public String getButtonTextNormal() {
        return buttonTextNormal;
    }

    public void setButtonTextNormal(String buttonTextNormal) {
        this.buttonTextNormal = buttonTextNormal;
    }

    public String getButtonTextSelected() {
        return buttonTextSelected;
    }

    public void setButtonTextSelected(String buttonTextSelected) {
        this.buttonTextSelected = buttonTextSelected;
    }
}
