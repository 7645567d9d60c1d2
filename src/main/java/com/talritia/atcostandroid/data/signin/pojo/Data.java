/*
 * Holds the customer record returned under "data" by SignInPojo. It shares most keys with the
 * register Data but lacks that record's area, city and warehouse ids, and adds "status",
 * "soft_register" and three free shipping values. Every field except softRegister is a string, so
 * a customer id of 7 arrives as "7". The class offers getters only, and an absent key yields null,
 * or 0 for softRegister.
 */
package com.talritia.atcostandroid.data.signin.pojo;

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
    @SerializedName("address_id")
    private String addressId;
    @SerializedName("ip")
    private String ip;
    @SerializedName("status")
    private String status;
    @SerializedName("approved")
    private String approved;
    @SerializedName("safe")
    private String safe;
    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("session")
    private String session;
    /**
     * softRegister is an int here, while RegisterPojo reads the same "soft_register" key as a
     * boolean. A JSON 1 fits this int, but Gson rejects a number for a boolean field.
     */
    @SerializedName("soft_register")
    private int softRegister;
    /**
     * The three free shipping values are text, so a threshold such as "500" must be parsed before
     * numeric use.
     */
    @SerializedName("free_shipping_total")
    private String freeShippingTotal;
    @SerializedName("free_shipping_message")
    private String freeShippingMessage;
    @SerializedName("free_eligible_message")
    private String freeEligibleMessage;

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

    public String getIp() {
        return ip;
    }

    public String getStatus() {
        return status;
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

    public int getSoftRegister() {
        return softRegister;
    }

    public String getFreeShippingTotal() {
        return freeShippingTotal;
    }

    public String getFreeShippingMessage() {
        return freeShippingMessage;
    }

    public String getFreeEligibleMessage() {
        return freeEligibleMessage;
    }
}
