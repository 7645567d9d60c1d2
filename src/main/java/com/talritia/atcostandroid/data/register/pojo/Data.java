/*
 * Holds the customer record returned under "data" by both RegisterPojo and AccountUpdatePojo.
 * Every field, ids and flags included, is a String mapped by @SerializedName, so a customer id of
 * 42 arrives as "42" and callers must parse it before numeric use. The class has getters only, so
 * its values come solely from Gson decoding, and a key missing from the JSON makes the matching
 * getter return null.
 */
package com.talritia.atcostandroid.data.register.pojo;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("customer_group_id")
    private String customerGroupId;
    @SerializedName("store_id")
    private String storeId;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("email")
    private String email;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("fax")
    private String fax;
    @SerializedName("newsletter")
    private String newsletter;
    /**
     * The "address_id", "area_id", "city_id" and "warehouse_id" keys are all plain strings.
     * "area_id" and "warehouse_id" share their key names with the entries of AreaPojo's list.
     */
    @SerializedName("address_id")
    private String addressId;
    @SerializedName("area_id")
    private String areaId;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("warehouse_id")
    private String warehouseId;
    @SerializedName("ip")
    private String ip;
    /**
     * approved and safe are typed String, so Gson turns a JSON number or boolean such as 1 or true
     * into the text "1" or "true". Compare them as strings.
     */
    @SerializedName("approved")
    private String approved;
    @SerializedName("safe")
    private String safe;
    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("session")
    private String session;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getFax() {
        return fax;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getIp() {
        return ip;
    }

    public String getApproved() {
        return approved;
    }

    public String getSafe() {
        return safe;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getSession() {
        return session;
    }
}
