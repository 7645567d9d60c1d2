/*
 * Decodes a reply whose "data" object holds one "session" string, read as getData().getSession().
 * The nested static Data keeps it separate from the other Data types.
 */
package com.talritia.atcostandroid.data.session.pojo;

import com.google.gson.annotations.SerializedName;

public class SessionIdPojo {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("session")
        private String session;

        public String getSession() {
            return session;
        }
    }
}
