/*
 * Defines the two sides of the order history screen. The list fragment implements View and the
 * presenter implements UserActionListener. The fragment also hands the presenter to the row
 * adapter, so row taps reach it. Presenter methods mostly forward to the matching View method,
 * some after a null check, and network results come back through View.
 */
package com.talritia.atcostandroid.orderhistory.orderhistorylist;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Data;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Order;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.OrderHistoryPojo;

public interface OrderHistoryListContract extends BaseContract {

    interface View {
        void showOrderHistoryList(OrderHistoryPojo orderHistoryPojo);

        void showRelaunchDialog();

        void showAlertDialog(String message);

        /**
         * The presenter passes null for data, so only position identifies the row.
         */
        void updateListItem(Data data, int position);

        void showProgressBar(boolean b);

        /**
         * Takes the tapped view so the implementation can branch on its id.
         */
        void gotoOrder(android.view.View view, String orderId, int position);

        void showToast(String message);

        void showNoOutput();

        void resetProcess();

        void updateStoreCredit(MembershipRepo repo);

        void postPay(Order order);

        void contactUs(Order order);

        void goToFeedback(String orderId);

        void gotoRefundPage(String orderId);
    }

    /**
     * Called by the adapter's rows and by the fragment.
     */
    interface UserActionListener {
        void loadOrders(int page);

        void cancelOrder(String orderId, int position);

        void gotToOrder(android.view.View view, Order order, int position);

        void postPay(Order order);

        void contactUs(Order order);

        void goToFeedback(String orderId);

        void gotoRefundPage(String orderId);
    }
}
