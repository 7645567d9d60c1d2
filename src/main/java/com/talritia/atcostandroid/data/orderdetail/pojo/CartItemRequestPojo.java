/*
 * Holds a product id and a quantity, both as strings, and lets Android carry them across a Parcel.
 * The Parcel constructor reads the two strings in the same order writeToParcel writes them,
 * product id first, so both methods must change together or the values arrive swapped.
 */
package com.talritia.atcostandroid.data.orderdetail.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItemRequestPojo implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel and to create typed arrays of them.
     */
    public static final Creator<CartItemRequestPojo> CREATOR = new Creator<CartItemRequestPojo>() {
        @Override
        public CartItemRequestPojo createFromParcel(Parcel in) {
            return new CartItemRequestPojo(in);
        }

        @Override
        public CartItemRequestPojo[] newArray(int size) {
            return new CartItemRequestPojo[size];
        }
    };
    public String product_id;
    public String quantity;

    public CartItemRequestPojo(String product_id, String quantity) {
        this.product_id = product_id;
        this.quantity = quantity;

    }

    protected CartItemRequestPojo(Parcel in) {
        product_id = in.readString();
        quantity = in.readString();
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_id);
        dest.writeString(quantity);
    }
}
