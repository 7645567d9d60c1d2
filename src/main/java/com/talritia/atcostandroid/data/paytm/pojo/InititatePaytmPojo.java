/*
 * Parses a transaction initiation response: a body object of type BodyObj and an account object
 * with mid and callback_url strings.
 */
package com.talritia.atcostandroid.data.paytm.pojo;

import com.google.gson.annotations.SerializedName;
import com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction.BodyObj;

public class InititatePaytmPojo {

    @SerializedName("body")
    private BodyObj body;
    @SerializedName("account")
    private Account account;

    public BodyObj getBody() {
        return body;
    }

    /**
     * Returns null when the account key is missing, so guard it before calling getMid or
     * getCallbackUrl.
     */
    public Account getAccount() {
        return account;
    }

    public static class Account {

        @SerializedName("mid")
        private String mid;
        @SerializedName("callback_url")
        private String callbackUrl;

        public String getMid() {
            return mid;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }
    }
}
