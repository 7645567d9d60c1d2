/*
 * Body for creating an address. The constructor sets all seven fields at once, and with no getters
 * or setters, Gson serializing the object is the only reader.
 */
package com.talritia.atcostandroid.data.address.pojo;

import com.google.gson.annotations.SerializedName;

public class NewAddressRequestPojo {

    @SerializedName("address_1")
    private String address1;
    @SerializedName("address_2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("area_id")
    private String areaId;

    /**
     * All arguments are Strings in declaration order, so swapping two compiles but sends values
     * under the wrong keys. Gson's default settings leave null fields out of the JSON.
     */
    public NewAddressRequestPojo(String address1, String address2, String city, String firstname, String lastname, String postcode, String areaId) {
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.firstname = firstname;
        this.lastname = lastname;
        this.postcode = postcode;
        this.areaId = areaId;
    }
}
