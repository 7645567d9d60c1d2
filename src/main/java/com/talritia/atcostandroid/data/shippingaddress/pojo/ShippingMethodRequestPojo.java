/*
 * Carries one delivery choice for a cart as plain strings, plus an array of offer items: shipping
 * method, comment, delivery date, time and slot id, a hassle-free flag and the cart id. The
 * constructor sets all eight fields at once, and the setters can change any of them afterward.
 * Nothing is validated or converted here, so the formats of dates, times and the flag are whatever
 * the caller passes.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo;

public class ShippingMethodRequestPojo {

    /**
     * Kept as a String rather than a boolean, so the caller's text is carried unchanged.
     */
    String hasslefree_delivery;
    String shipping_method;
    String cart_id;
    String comment;
    String delivery_date;
    String delivery_time;
    String delivery_slot_id;
    String[] offer_items;

    /**
     * Argument order differs from field order, with hasslefree_delivery sixth and cart_id seventh,
     * so callers must follow this signature, not the field list; each value, null included, is
     * stored as given.
     */
    public ShippingMethodRequestPojo(String shipping_method, String comment, String delivery_date, String delivery_time, String delivery_slot_id, String hasslefree_delivery, String cart_id,String[] offer_items) {
        this.shipping_method = shipping_method;
        this.comment = comment;
        this.delivery_date = delivery_date;
        this.delivery_time = delivery_time;
        this.delivery_slot_id = delivery_slot_id;
        this.hasslefree_delivery = hasslefree_delivery;
        this.cart_id = cart_id;
        this.offer_items = offer_items;

    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDelivery_slot_id() {
        return delivery_slot_id;
    }

    public void setDelivery_slot_id(String delivery_slot_id) {
        this.delivery_slot_id = delivery_slot_id;
    }

    public String getHasslefree_delivery() {
        return hasslefree_delivery;
    }

    public void setHasslefree_delivery(String hasslefree_delivery) {
        this.hasslefree_delivery = hasslefree_delivery;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements also changes this
     * object.
     */
    public String[] getOffer_items() {
        return offer_items;
    }

    /**
     * Keeps the reference passed in without copying it, so later changes to that array by the
     * caller show up here.
     */
    public void setOffer_items(String[] offer_items) {
        this.offer_items = offer_items;
    }
}
