/*
 * Fetches a secondary cart by id through ShippingAddressRepoImpl and drives the dialog's View: the
 * progress bar is shown before the request and hidden in both callbacks.
 */
package com.talritia.atcostandroid.shippingaddress.secondarycartdialog;

import android.text.TextUtils;

import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepo;
import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepoImpl;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartPojo;

public class SecondaryCartPresenter implements SecondaryCartContract.UserActionListener {

    SecondaryCartContract.View view;
    ShippingAddressRepoImpl shippingAddressRepo;

    public SecondaryCartPresenter(SecondaryCartContract.View view) {
        this.view = view;
        shippingAddressRepo = new ShippingAddressRepoImpl();
    }

    @Override
    public void loadSecondaryCart(String cartId) {
        // Must run after the view's progress bar is bound, since this call touches it right away.
        view.showProgressBar(true);
        shippingAddressRepo.getSecondaryCart(new ShippingAddressRepo.GetSecondaryCartCallback() {
            @Override
            public void getSecondaryCart(SecondaryCartPojo secondaryCartPojo) {
                view.showProgressBar(false);
                // An unsuccessful response leaves the list empty and the dialog open, with no
                // message.
                if (secondaryCartPojo.isSuccess()) {
                    view.showProducts(secondaryCartPojo);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // Toast only for a non-empty message; the dialog closes on every failure.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    view.showToast(t.getMessage());
                }
                view.closeDialog();
            }

        }, cartId);
    }

}
