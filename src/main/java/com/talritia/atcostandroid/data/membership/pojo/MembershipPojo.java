/*
 * Parses a membership response: a success flag and a data object that nests a customer record
 * under the customer key.
 */
package com.talritia.atcostandroid.data.membership.pojo;

import com.google.gson.annotations.SerializedName;

public class MembershipPojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns null when the data key is missing, so guard it before calling getCustomer.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("customer")
        private Customer customer;

        public Customer getCustomer() {
            return customer;
        }
    }
}
