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
    @SerializedName("price_formated")
    private String priceFormated;
    @SerializedName("special")
    private String special;
    @SerializedName("special_formated")
    private String specialFormated;
    @SerializedName("quantity")
    private String quantity;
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
    @SerializedName("attribute_groups")
    private List<AttributeGroup> attributeGroups;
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

    public String getQuantity() {
        return quantity;
    }

    public String getSpecialFormated() {
        return specialFormated;
    }

    public void setSpecialFormated(String specialFormated) {
        this.specialFormated = specialFormated;
    }

    public int getQuantityAdded() {
        return quantityAdded;
    }

    public void setQuantityAdded(int quantityAdded) {
        this.quantityAdded = quantityAdded;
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

    public void setEanMessage(String eanMessage) {
        this.eanMessage = eanMessage;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelRestricted() {
        return modelRestricted;
    }

    public void setModelRestricted(String modelRestricted) {
        this.modelRestricted = modelRestricted;
    }

    public List<AttributeGroup> getAttributeGroups() {
        return attributeGroups;
    }

    public void setAttributeGroups(List<AttributeGroup> attributeGroups) {
        this.attributeGroups = attributeGroups;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public int getAvailableQuantityToday() {
        return availableQuantityToday;
    }

    public void setAvailableQuantityToday(int availableQuantityToday) {
        this.availableQuantityToday = availableQuantityToday;
    }
}
