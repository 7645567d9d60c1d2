/*
 * Loads a slot's free gift items from ShippingAddressRepoImpl and reports progress and results to
 * the dialog's View. The progress bar is shown before the request and hidden in both callbacks.
 */
package com.talritia.atcostandroid.shippingaddress.freegiftdialog;

import android.text.TextUtils;

import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepo;
import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepoImpl;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartPojo;

public class FreeGiftPresenter implements FreeGiftContract.UserActionListener {

    FreeGiftContract.View view;
    ShippingAddressRepoImpl shippingAddressRepo;

    public FreeGiftPresenter(FreeGiftContract.View view) {
        this.view = view;
        shippingAddressRepo = new ShippingAddressRepoImpl();
    }

    @Override
    public void loadSecondaryCart(String slotId) {
        view.showProgressBar(true);
        shippingAddressRepo.getFreeGiftItems(new ShippingAddressRepo.GetFreeGiftCallback() {
            @Override
            public void onSuccess(SecondaryCartPojo secondaryCartPojo) {
                view.showProgressBar(false);
                // A response without success keeps the dialog open with an empty list and no
                // message.
                if (secondaryCartPojo.isSuccess()) {
                    view.showProducts(secondaryCartPojo);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // Toast only for a non-empty message; the dialog closes on every failure, with or
                // without one.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    view.showToast(t.getMessage());
                }
                view.closeDialog();
            }

        }, slotId);
    }

}
