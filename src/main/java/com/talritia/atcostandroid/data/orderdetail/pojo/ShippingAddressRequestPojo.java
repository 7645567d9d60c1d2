/*
 * Request body with an address line and the address, store, customer, warehouse, area and city
 * ids. Each is sent as a string under its own key.
 */
package com.talritia.atcostandroid.data.orderdetail.pojo;

import com.google.gson.annotations.SerializedName;

public class ShippingAddressRequestPojo {

    @SerializedName("address_1")
    private String address1;
    @SerializedName("address_id")
    private String addressId;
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

    /**
     * All seven parameters are String, so argument order must match the fields. A swapped storeId
     * and customerId still compiles and sends each value under the other's key.
     */
    public ShippingAddressRequestPojo(String address1, String addressId, String storeId, String customerId, String warehouseId, String areaId, String cityId) {
        this.address1 = address1;
        this.addressId = addressId;
        this.storeId = storeId;
        this.customerId = customerId;
        this.warehouseId = warehouseId;
        this.areaId = areaId;
        this.cityId = cityId;
    }
}
