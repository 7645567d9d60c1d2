/*
 * One product line of a past order: name, initial and final quantity, and price, all strings.
 */
package com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Quantities are kept as text, so comparing them numerically needs Integer.parseInt or similar
     * first.
     */
    @SerializedName("initial_quantity")
    @Expose
    private String initialQuantity;
    @SerializedName("final_quantity")
    @Expose
    private String finalQuantity;
    @SerializedName("price")
    @Expose
    private String price;

    public String getName() {
        return name;
    }

    public String getInitialQuantity() {
        return initialQuantity;
    }

    public String getFinalQuantity() {
        return finalQuantity;
    }

    public String getPrice() {
        return price;
    }
}
