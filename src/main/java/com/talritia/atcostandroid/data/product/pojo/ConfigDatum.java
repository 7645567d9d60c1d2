/*
 * Read-only product variant parsed inside ConfigProductPojo: id, name, description, image, price
 * and special in raw and formatted forms, quantity and ean.
 */
package com.talritia.atcostandroid.data.product.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfigDatum {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    /**
     * Price and special each arrive twice, raw and already formatted, under separate keys; nothing
     * here derives one from the other.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("price_formated")
    private String priceFormated;
    @SerializedName("special")
    private String special;
    @SerializedName("special_formated")
    private String specialFormated;
    /**
     * Quantity is a String, so numeric checks need parsing first.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("ean")
    private String ean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceFormated() {
        return priceFormated;
    }

    public String getSpecial() {
        return special;
    }

    public String getSpecialFormated() {
        return specialFormated;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getEan() {
        return ean;
    }
}
