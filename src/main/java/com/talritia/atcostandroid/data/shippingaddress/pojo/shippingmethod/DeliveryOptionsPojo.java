/*
 * Describes one delivery option as read from JSON through Gson SerializedName keys: date, header
 * and subtitle text, button and price text, cart id, status code and message, a map of slots and
 * an optional promo offer. Prices and item availability stay as strings, so any parsing happens
 * elsewhere. Two fields, selectedSlot and selectedSlotPosition, have no annotation, so Gson would
 * fill them only from keys spelled like those field names. Otherwise they are set through their
 * setters. Every getter and setter reads or writes its field directly.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class DeliveryOptionsPojo {

    @SerializedName("date")
    private String date;

    /**
     * Mapped from is_display_slots; it stays false when the key is missing, and isSlotVisibility
     * reports that false.
     */
    @SerializedName("is_display_slots")
    private boolean slotVisibility;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("header_text")
    private String headerText;

    @SerializedName("comment")
    private String comment;

    @SerializedName("cart_id")
    private String cartId;

    /**
     * Kept as text, so a count or flag from the server is not checked here.
     */
    @SerializedName("items_available")
    private String itemsAvailable;

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    /**
     * Slots arrive as a JSON object keyed by string, not as an array, even though the getter says
     * list; a missing key leaves this null.
     */
    @SerializedName("slots")
    private Map<String, SlotPojo> slotPojoList;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("delivery_price")
    private String deliveryPrice;

    /**
     * Nested object mapped to PromoOfferPojo; it is null when the response has no promo_offer key.
     */
    @SerializedName("promo_offer")
    private PromoOfferPojo promoOfferPojo;

    @SerializedName("delivery_name")
    private String deliveryName;

    /**
     * Held apart from slotPojoList, so nothing here checks that the chosen slot is one of the
     * map's values.
     */
    private SlotPojo selectedSlot;

    /**
     * A primitive int that reads 0 until it is set; nothing in this class keeps it in step with
     * selectedSlot.
     */
    private int selectedSlotPosition;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getItemsAvailable() {
        return itemsAvailable;
    }

    public void setItemsAvailable(String itemsAvailable) {
        this.itemsAvailable = itemsAvailable;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the map reference it holds, so changes made through the returned map alter this
     * object's slots.
     */
    public Map<String, SlotPojo> getSlotPojoList() {
        return slotPojoList;
    }

    public void setSlotPojoList(Map<String, SlotPojo> slotPojoList) {
        this.slotPojoList = slotPojoList;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public SlotPojo getSelectedSlot() {
        return selectedSlot;
    }

    public void setSelectedSlot(SlotPojo selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public PromoOfferPojo getPromoOfferPojo() {
        return promoOfferPojo;
    }

    public void setPromoOfferPojo(PromoOfferPojo promoOfferPojo) {
        this.promoOfferPojo = promoOfferPojo;
    }

    public int getSelectedSlotPosition() {
        return selectedSlotPosition;
    }

    public void setSelectedSlotPosition(int selectedSlotPosition) {
        this.selectedSlotPosition = selectedSlotPosition;
    }

    public boolean isSlotVisibility() {
        return slotVisibility;
    }

    public void setSlotVisibility(boolean slotVisibility) {
        this.slotVisibility = slotVisibility;
    }

}
