/*
 * Reply listing saved addresses: a success flag, error text, and a data object whose keys map to
 * Address entries.
 */
package com.talritia.atcostandroid.data.address.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MultiAddressPojo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private Data data;
    @SerializedName("error")
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public static class Data {

        /**
         * Gson reads the JSON object into this map, one entry per key. Without an addresses key,
         * or without data, the getters return null.
         */
        @SerializedName("addresses")
        private Map<String, Address> addresses;

        public Map<String, Address> getAddresses() {
            return addresses;
        }
    }
}
