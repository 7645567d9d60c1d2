/*
 * Pairs the order-detail screen with its loader: the View shows progress, toasts, alerts and a
 * loaded PreviousOrderDetailsPojo, while UserActionListener takes an order id to fetch.
 */
package com.talritia.atcostandroid.orderhistory.previousorderdetail;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo.PreviousOrderDetailsPojo;

public interface PreviousOrderDetailsContract extends BaseContract {

    interface View {
        void showAlertDialog(String message);
        void showPreviousOrderDetails(PreviousOrderDetailsPojo previousOrderDetails);
        void showProgressBar(boolean value);
        void showToast(String message);
    }

    public interface UserActionListener {
        void loadPreviousOrderDetail(String orderId);
    }
}
