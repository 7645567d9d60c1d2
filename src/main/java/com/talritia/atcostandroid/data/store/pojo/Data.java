/*
 * Gson model for the store record inside the store API reply. Each field maps one snake_case JSON
 * key, and every value is held as a string, including costs, totals and flags. StoreApiRepoImpl
 * reads storeStockCheckout to decide the stock-checkout status by comparing it with "0" and "1".
 * The remaining members are plain getter and setter pairs with no validation or conversion. Any
 * key missing from the JSON leaves its field null, which is Gson's behaviour for unset fields.
 */
package com.talritia.atcostandroid.data.store.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Kept as text. Callers that need a number must parse it and handle null.
     */
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    /**
     * Kept as text. No numeric parsing or check happens here.
     */
    @SerializedName("store_flat_cost")
    @Expose
    private String storeFlatCost;
    /**
     * Kept as text, like the flat cost.
     */
    @SerializedName("store_free_total")
    @Expose
    private String storeFreeTotal;
    @SerializedName("store_owner")
    @Expose
    private String storeOwner;
    @SerializedName("store_address")
    @Expose
    private String storeAddress;
    /**
     * Kept as the raw string from the reply. It is not split into coordinates here.
     */
    @SerializedName("store_geocode")
    @Expose
    private String storeGeocode;
    @SerializedName("store_email")
    @Expose
    private String storeEmail;
    @SerializedName("store_telephone")
    @Expose
    private String storeTelephone;
    @SerializedName("store_fax")
    @Expose
    private String storeFax;
    @SerializedName("store_image")
    @Expose
    private String storeImage;
    /**
     * Maps the JSON key "thumb", which lacks the "store_" prefix the other keys carry.
     */
    @SerializedName("thumb")
    @Expose
    private String thumb;
    /**
     * Held as a string, not a boolean. Callers compare the text themselves.
     */
    @SerializedName("store_open")
    @Expose
    private String storeOpen;
    @SerializedName("store_comment")
    @Expose
    private String storeComment;
    @SerializedName("store_language")
    @Expose
    private String storeLanguage;
    /**
     * Read by StoreApiRepoImpl.getStockCheckoutStatus, where "1" means true and "0", any other
     * value or null means false.
     */
    @SerializedName("store_stock_checkout")
    @Expose
    private String storeStockCheckout;

    /**
     * Returns the raw string as received, or null when the key was absent.
     */
    public String getStoreFlatCost() {
        return this.storeFlatCost;
    }

    /**
     * Stores the given text unchanged. Nothing checks that it is numeric.
     */
    public void setStoreFlatCost(String storeFlatCost) {
        this.storeFlatCost = storeFlatCost;
    }

    /**
     * Returns the raw string as received, or null when the key was absent.
     */
    public String getStoreFreeTotal() {
        return this.storeFreeTotal;
    }

    public void setStoreFreeTotal(String storeFreeTotal) {
        this.storeFreeTotal = storeFreeTotal;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreOwner() {
        return storeOwner;
    }

    public void setStoreOwner(String storeOwner) {
        this.storeOwner = storeOwner;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * Returns the geocode text exactly as delivered.
     */
    public String getStoreGeocode() {
        return storeGeocode;
    }

    public void setStoreGeocode(String storeGeocode) {
        this.storeGeocode = storeGeocode;
    }

    public String getStoreEmail() {
        return storeEmail;
    }

    public void setStoreEmail(String storeEmail) {
        this.storeEmail = storeEmail;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getStoreFax() {
        return storeFax;
    }

    public void setStoreFax(String storeFax) {
        this.storeFax = storeFax;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Returns the open flag as text. Callers compare it themselves.
     */
    public String getStoreOpen() {
        return storeOpen;
    }

    public void setStoreOpen(String storeOpen) {
        this.storeOpen = storeOpen;
    }

    public String getStoreComment() {
        return storeComment;
    }

    public void setStoreComment(String storeComment) {
        this.storeComment = storeComment;
    }

    public String getStoreLanguage() {
        return storeLanguage;
    }

    public void setStoreLanguage(String storeLanguage) {
        this.storeLanguage = storeLanguage;
    }

    /**
     * Returns the raw flag. The "0"/"1" check lives in StoreApiRepoImpl, not here.
     */
    public String getStoreStockCheckout() {
        return storeStockCheckout;
    }

    /**
     * A value other than "0" or "1" makes the stock-checkout status false.
     */
    public void setStoreStockCheckout(String storeStockCheckout) {
        this.storeStockCheckout = storeStockCheckout;
    }


}
