/*
 * Address read from the server by Gson, each field under its snake_case SerializedName key. All
 * values, ids included, are kept as strings, and an absent key leaves a field null. Only addressId
 * can be set after parsing.
 */
package com.talritia.atcostandroid.data.address.pojo;

import com.google.gson.annotations.SerializedName;

public class Address {

    /**
     * Area, city and warehouse ids stay text, so compare them with equals, not as numbers.
     */
    @SerializedName("address_id")
    private String addressId;
    @SerializedName("address_1")
    private String address1;
    @SerializedName("address_2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("area_id")
    private String areaId;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("warehouse_id")
    private String warehouseId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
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
}
