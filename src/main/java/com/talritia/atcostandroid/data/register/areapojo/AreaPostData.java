/*
 * Request body filled once by its constructor and serialized by Gson under the "city_id" and
 * "area_id" string keys. It has no getters or setters.
 */
package com.talritia.atcostandroid.data.register.areapojo;

import com.google.gson.annotations.SerializedName;

public class AreaPostData {

    @SerializedName("city_id")
    private String cityId;
    @SerializedName("area_id")
    private String areaId;

    public AreaPostData(String cityId, String areaId) {
        this.cityId = cityId;
        this.areaId = areaId;
    }
}
