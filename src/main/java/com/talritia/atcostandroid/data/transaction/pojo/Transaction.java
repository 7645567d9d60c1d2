/*
 * Holds one transaction entry with "amount", "description" and "date_added" strings. An amount
 * such as -5.00 stays text, so summing entries requires parsing each one first.
 */
package com.talritia.atcostandroid.data.transaction.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDateAdded() {
        return dateAdded;
    }
}
