/*
 * Holds the JSON reply of a transaction request as Gson reads it: each field takes the key named
 * in its SerializedName, and with getters only, values come from parsing alone.
 */
package com.talritia.atcostandroid.data.transaction.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionPOJO {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions;
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * Kept as text like balance; a key missing from the reply leaves it null, and a missing
     * success stays false.
     */
    @SerializedName("total_transactions")
    @Expose
    private String totalTransactions;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotalTransactions() {
        return totalTransactions;
    }
}
