package com.talritia.atcostandroid.data.shippingaddress.pojo;

import com.google.gson.annotations.SerializedName;

public class ShippingAddressRequestPojo {

    @SerializedName("address_id")
    private String addressId;
    @SerializedName("address_1")
    private String address1;
    @SerializedName("store_id")
    private String storeId;
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("warehouse_id")
    private String warehouseId;
    @SerializedName("area_id")
    private String areaId;
    @SerializedName("city_id")
    private String cityId;

    public ShippingAddressRequestPojo(String addressId) {
        this.addressId = addressId;
    }

    public ShippingAddressRequestPojo(String address1, String addressId, String storeId, String customerId, String warehouseId, String areaId, String cityId) {
        this.address1 = address1;
        this.addressId = addressId;
        this.storeId = storeId;
        this.customerId = customerId;
        this.warehouseId = warehouseId;
        this.areaId = areaId;
        this.cityId = cityId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
