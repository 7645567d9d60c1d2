/*
 * Full product record parsed by Gson and then adjustable in place: identity, text, images, prices,
 * stock and limits, delivery and label text, attribute groups, plus a cart quantity that code
 * sets. Setters exist for id, name, description, image, the price and special pairs, quantity and
 * ean; the other parsed fields stay as Gson set them. Each attribute group nests a list of name
 * and text attributes.
 */
package com.talritia.atcostandroid.data.product.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    /**
     * A list separate from the single image; either may be null when its key is missing.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("price")
    private String price;
    /**
     * Raw and formatted prices are separate fields, and setPrice does not update priceFormated, so
     * changing the price means setting both.
     */
    @SerializedName("price_formated")
    private String priceFormated;
    @SerializedName("special")
    private String special;
    @SerializedName("special_formated")
    private String specialFormated;
    /**
     * String quantities, and the minimum below, need parsing before any arithmetic.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("ean")
    private String ean;
    @SerializedName("ean_message")
    private String eanMessage;
    @SerializedName("minimum")
    private String minimum;
    @SerializedName("model")
    private String model;
    @SerializedName("model_restricted")
    private String modelRestricted;
    @SerializedName("estimated_delivery_date")
    private String estimatedDeliveryDate;
    @SerializedName("label_text")
    private String labelText;
    /**
     * An int, unlike quantity and minimum, so a missing key reads 0.
     */
    @SerializedName("available_quantity_today")
    private int availableQuantityToday;
    @SerializedName("attribute_groups")
    private List<AttributeGroup> attributeGroups;
    private int cartQuantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Has no setter, so images keeps the list Gson parsed.
     */
    public List<String> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceFormated() {
        return priceFormated;
    }

    public void setPriceFormated(String priceFormated) {
        this.priceFormated = priceFormated;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecialFormated() {
        return specialFormated;
    }

    public void setSpecialFormated(String specialFormated) {
        this.specialFormated = specialFormated;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Replaces only the string stock value; availableQuantityToday and cartQuantity are untouched.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getEanMessage() {
        return eanMessage;
    }

    public String getMinimum() {
        return minimum;
    }

    public String getModel() {
        return model;
    }

    public String getModelRestricted() {
        return modelRestricted;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public String getLabelText() {
        return labelText;
    }

    public int getAvailableQuantityToday() {
        return availableQuantityToday;
    }

    public List<AttributeGroup> getAttributeGroups() {
        return attributeGroups;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public void setCartQuantity(int cartQuantity) {
        this.cartQuantity = cartQuantity;
    }
}
