/*
 * A product as the cart reply describes it, read by Gson through SerializedName keys. It holds raw
 * and formatted prices, stock and ordering fields, attribute groups, and a per-item error flag
 * with its message and type. It has getters only, so nothing here changes a value after parsing.
 */
package com.talritia.atcostandroid.data.cart.pojo;

import com.google.gson.annotations.SerializedName;
import com.talritia.atcostandroid.data.product.pojo.AttributeGroup;

import java.util.List;

public class CartDetailsData {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private String price;
    /**
     * The keys price_formated and special_formated are spelled as the server sends them; the
     * annotation, not the field name, decides the match.
     */
    @SerializedName("price_formated")
    private String priceFormated;
    @SerializedName("special")
    private String special;
    @SerializedName("special_formated")
    private String specialFormated;
    /**
     * quantity is text while quantityAdded is an int. They come from separate keys, and nothing
     * here relates them.
     */
    @SerializedName("quantity")
    private String quantity;
    /**
     * Primitive fields take 0 or false when their key is absent, so a missing value cannot be told
     * from a real zero or false.
     */
    @SerializedName("quantity_added")
    private int quantityAdded;
    @SerializedName("ean")
    private String ean;
    @SerializedName("ean_message")
    private String eanMessage;
    @SerializedName("minimum")
    private String minimum;
    @SerializedName("estimated_delivery_date")
    private String estimatedDeliveryDate;
    @SerializedName("model")
    private String model;
    @SerializedName("model_restricted")
    private String modelRestricted;
    /**
     * Null when the reply carries no attribute_groups key.
     */
    @SerializedName("attribute_groups")
    private List<AttributeGroup> attributeGroups;
    /**
     * The item-level error flag sits beside errorMessage and errorType, and it is false unless the
     * reply sets it.
     */
    @SerializedName("error")
    private boolean error;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("error_type")
    private String errorType;
    @SerializedName("label_text")
    private String labelText;
    @SerializedName("available_quantity_today")
    private int availableQuantityToday;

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

    public String getQuantity() {
        return quantity;
    }

    public String getSpecialFormated() {
        return specialFormated;
    }

    public int getQuantityAdded() {
        return quantityAdded;
    }

    public String getEan() {
        return ean;
    }

    public String getEanMessage() {
        return eanMessage;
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

    public String getModelRestricted() {
        return modelRestricted;
    }

    public List<AttributeGroup> getAttributeGroups() {
        return attributeGroups;
    }

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getLabelText() {
        return labelText;
    }

    public int getAvailableQuantityToday() {
        return availableQuantityToday;
    }
}
