/*
 * Request body for a contact enquiry: four text fields that Gson writes under their SerializedName
 * keys. There are no getters, so values go in only through the setters.
 */
package com.talritia.atcostandroid.contactus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUs {

    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("enquiry")
    @Expose
    private String enquiry;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnquiry(String enquiry) {
        this.enquiry = enquiry;
    }
}
