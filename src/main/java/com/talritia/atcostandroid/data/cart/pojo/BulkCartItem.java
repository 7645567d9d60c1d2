/*
 * A cart item request that adds a warning message to the product id and quantity it inherits, and
 * can be written to and rebuilt from a Parcel. The Parcel constructor and writeToParcel handle the
 * superclass fields first and the warning string last, so the two must stay in step.
 */
package com.talritia.atcostandroid.data.cart.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;

public class BulkCartItem extends CartItemRequestPojo implements Parcelable {
    private String warningMessage;

    public BulkCartItem(String productId, String quantity, String warningMessage) {
            super(productId,quantity);
            this.warningMessage = warningMessage;
}

    /**
     * Reads in the same order writeToParcel writes: superclass fields, then warningMessage.
     * Changing one order without the other makes the string read back wrong.
     */
    public BulkCartItem(Parcel in) {
        super(in);
        warningMessage = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<BulkCartItem> CREATOR = new Creator<BulkCartItem>() {
        @Override
        public BulkCartItem createFromParcel(Parcel in) {
            return new BulkCartItem(in);
        }

        @Override
        public BulkCartItem[] newArray(int size) {
            return new BulkCartItem[size];
        }
    };

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(warningMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
