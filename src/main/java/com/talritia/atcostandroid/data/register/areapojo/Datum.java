/*
 * Holds one entry of AreaPojo's list: its "area_id", "name" and "warehouse_id" strings. Each is
 * read-only once Gson fills it, and null if its key is missing.
 */
package com.talritia.atcostandroid.data.register.areapojo;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("area_id")
    private String areaId;
    @SerializedName("name")
    private String name;
    @SerializedName("warehouse_id")
    private String warehouseId;

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public String getWarehouseId() {
        return warehouseId;
    }
}
