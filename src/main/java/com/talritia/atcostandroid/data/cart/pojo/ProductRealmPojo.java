/*
 * Plain product record with no Gson annotations. It holds the same kinds of values as
 * CartDetailsData plus membership fields. Values are set one by one through setters. Identity
 * rests on id alone through equals and hashCode, so collections treat two copies of a product as
 * one.
 */
package com.talritia.atcostandroid.data.cart.pojo;

public class ProductRealmPojo {

    /**
     * id decides equality and hashing. Changing it while the object is in a HashSet or is a
     * HashMap key makes later lookups miss it.
     */
    private String id;
    private String name;
    private String description;
    private String image;
    private String price;
    private String priceFormatted;
    private String specialPrice;
    private String specialPriceFormatted;
    /**
     * cartQuantity is an int and quantity a String. They are separate values, and no method here
     * keeps them in step.
     */
    private int cartQuantity;
    private String quantity;
    private String ean;
    /**
     * minimum is text, so it must be parsed before any numeric comparison with cartQuantity.
     */
    private String minimum;
    private String estimatedDeliveryDate;
    private String model;
    private String modelRestricted;
    /**
     * Membership values are all strings, so callers parse any number they hold.
     */
    private String membershipMaxDays;
    private String membershipDiscountPercent;
    private String membershipRenewalAdvancePeriod;
    private String membershipValidTill;
    private String membershipMaxDiscount;
    /**
     * On a new object, error is false and cartQuantity and availableQuantityToday are 0 until set.
     */
    private boolean error;
    private String errorMessage;
    private String eanMessage;
    private String errorType;
    private String labelText;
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

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getSpecialPriceFormatted() {
        return specialPriceFormatted;
    }

    public void setSpecialPriceFormatted(String specialPriceFormatted) {
        this.specialPriceFormatted = specialPriceFormatted;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    /**
     * Any int is accepted, negative included; no range is checked here.
     */
    public void setCartQuantity(int cartQuantity) {
        this.cartQuantity = cartQuantity;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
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

    public String getMembershipMaxDays() {
        return membershipMaxDays;
    }

    public void setMembershipMaxDays(String membershipMaxDays) {
        this.membershipMaxDays = membershipMaxDays;
    }

    public void setMembershipDiscountPercent(String membershipDiscountPercent) {
        this.membershipDiscountPercent = membershipDiscountPercent;
    }

    public void setMembershipRenewalAdvancePeriod(String membershipRenewalAdvancePeriod) {
        this.membershipRenewalAdvancePeriod = membershipRenewalAdvancePeriod;
    }

    public String getMembershipValidTill() {
        return membershipValidTill;
    }

    public void setMembershipValidTill(String membershipValidTill) {
        this.membershipValidTill = membershipValidTill;
    }

    public void setMembershipMaxDiscount(String membershipMaxDiscount) {
        this.membershipMaxDiscount = membershipMaxDiscount;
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

    public String getEanMessage() {
        return eanMessage;
    }

    public void setEanMessage(String eanMessage) {
        this.eanMessage = eanMessage;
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

    /**
     * Equal when both are ProductRealmPojo with the same non-null id; no other field is compared.
     * Example: two objects with id "42" and cartQuantity 1 and 3 are equal, so List.contains or
     * remove finds either one through the other. Two objects with null ids are equal only if they
     * are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null, so equals(null) is false.
        if (!(o instanceof ProductRealmPojo)) return false;
        return id != null && id.equals(((ProductRealmPojo) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes. Every null-id object hashes to 0, which is
        // allowed because such objects never equal one another.
        return id != null ? id.hashCode() : 0;
    }
}
