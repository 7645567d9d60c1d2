/*
 * Contract for the secondary cart dialog: the presenter loads a cart's items by cart id and calls
 * the view to show progress, products, messages or close.
 */
package com.talritia.atcostandroid.shippingaddress.secondarycartdialog;

import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartPojo;

public interface SecondaryCartContract {
    interface UserActionListener {

        void loadSecondaryCart(String cartId);

    }

    interface View {

        void showToast(String s);

        void showProducts(SecondaryCartPojo secondaryCartPojo);

        void showProgressBar(boolean progressBar);

        void closeDialog();
    }
}
