/*
 * Contract between the free gift dialog and its presenter: the presenter loads items by slot id
 * and drives the view, and the chosen product id goes out through PassDataInterface.
 */
package com.talritia.atcostandroid.shippingaddress.freegiftdialog;

import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartPojo;

public interface FreeGiftContract {
    interface UserActionListener {
        void loadSecondaryCart(String slotId);
    }

    interface View {
        void showToast(String s);

        void showProducts(SecondaryCartPojo secondaryCartPojo);

        void showProgressBar(boolean progressBar);

        void closeDialog();

        void passData(String productId);
    }

    interface PassDataInterface {
        void setSelectedFreeItem(String productId);
    }
}
