/*
 * Pairs the presenter's actions with the callbacks a Paytm screen must provide. The presenter
 * starts payment initiation for an order, and the view shows progress, launches the SDK, moves to
 * the order-finish screen or goes back.
 */
package com.talritia.atcostandroid.paytm;

import com.talritia.atcostandroid.data.paytm.pojo.InititatePaytmPojo;

public interface PaytmContract {
    interface userActionListener {
        void inititatePaytm(String orderId);
        void checkPaytmStatus(String orderId);
    }

    interface view {
        void showToast(String msg);
        void showProgressBar(boolean displayType);
        void startPaytmSdk(InititatePaytmPojo inititatePaytmPojo);
        void goToOrderFinish(String bankRefNum);
        void goBack();
    }
}
