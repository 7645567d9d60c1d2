/*
 * Holds the orders list inside the data object; the list is null when the orders key is missing.
 */
package com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("orders")
    @Expose
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }
}
