/*
 * Declares both sides of order tracking: View, rendered by the fragment, and UserActionListener,
 * which the presenter implements to fetch tracking details for an order id.
 */
package com.talritia.atcostandroid.orderTracking;

import com.talritia.atcostandroid.base.BaseContract;

public interface OrderTrackingContract extends BaseContract {
    interface View {
        void populateData(Float latitude,Float longitude,String name,String contactNo,int orderPosition);

        void showAlertDialog(String message);

        void showProgressBar(boolean isShown);

        void showToast(String message);
    }

    interface UserActionListener {
        void loadOrderTrackingDetail(String orderId);
    }
}
