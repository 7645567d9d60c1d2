/*
 * Holds one cart product entry: id, name, description, thumbnail, prices, quantity, "ean",
 * minimum, estimated delivery date, model and attribute groups. Every scalar is a string, so a
 * price of 2.5 arrives as "2.5" and must be parsed before arithmetic. The plain and special prices
 * each come twice, raw and formatted, under the server's "price_formated" spelling, which the
 * field names repeat.
 */
package com.talritia.atcostandroid.data.storesettings.cartpojo;

import com.google.gson.annotations.SerializedName;
import com.talritia.atcostandroid.data.product.pojo.AttributeGroup;

import java.util.List;

public class Product {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("price")
    private String price;
    @SerializedName("price_formated")
    private String priceFormated;
    /**
     * special has its own key, separate from price. When that key is absent, both special getters
     * return null while price may still be set.
     */
    @SerializedName("special")
    private String special;
    @SerializedName("special_formated")
    private String specialFormated;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("ean")
    private String ean;
    /**
     * minimum is text like quantity, so comparing a quantity of "10" with a minimum of "9" as
     * strings puts "10" first. Parse both before comparing.
     */
    @SerializedName("minimum")
    private String minimum;
    @SerializedName("estimated_delivery_date")
    private String estimatedDeliveryDate;
    @SerializedName("model")
    private String model;
    @SerializedName("attribute_groups")
    private List<AttributeGroup> attributeGroups;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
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

    public String getMinimum() {
        return minimum;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public String getModel() {
        return model;
    }

    public List<AttributeGroup> getAttributeGroups() {
        return attributeGroups;
    }
}
