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

    public void setBody(BodyObj body) {
        this.body = body;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public static class Account {

        @SerializedName("mid")
        private String mid;
        @SerializedName("callback_url")
        private String callbackUrl;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }
    }
}
