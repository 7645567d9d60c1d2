/*
 * Gson-mapped part of a membership response holding a list of membership entries and two balances,
 * with the balances kept as the strings the server sends.
 */
package com.talritia.atcostandroid.data.membership.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Customer {
    @SerializedName("customer_membership_data")
    @Expose
    private List<CustomerMembershipDatum> customerMembershipData = new ArrayList<>();
    @SerializedName("transaction_balance")
    @Expose
    private String transactionBalance;
    @SerializedName("promo_balance")
    @Expose
    private String promoBalance;

    /**
     * Returns the live list, not a copy, so changes made by a caller affect this object.
     */
    public List<CustomerMembershipDatum> getCustomerMembershipData() {
        return customerMembershipData;
    }

    public void setCustomerMembershipData(List<CustomerMembershipDatum> customerMembershipData) {
        this.customerMembershipData = customerMembershipData;
    }

    /**
     * Not parsed here; callers convert it to a number and must handle null or non-numeric text.
     */
    public String getTransactionBalance() {
        return transactionBalance;
    }

    public void setTransactionBalance(String transactionBalance) {
        this.transactionBalance = transactionBalance;
    }

    public String getPromoBalance() {
        return promoBalance;
    }

    public void setPromoBalance(String promoBalance) {
        this.promoBalance = promoBalance;
    }

}
