/*
 * Loads order tracking details from the repository and turns the result into calls on the view.
 * The progress bar is shown before the request and hidden first in both the result and the failure
 * callbacks. A successful response fills the screen. An unsuccessful one shows a toast, and a null
 * response shows an alert dialog. On failure, the Throwable's message picks between a dialog and a
 * toast.
 */
package com.talritia.atcostandroid.orderTracking;

import com.talritia.atcostandroid.data.ordertracking.OrderTrackingRepo;
import com.talritia.atcostandroid.data.ordertracking.OrderTrackingRepoImpl;
import com.talritia.atcostandroid.data.ordertracking.ordertrackingpojo.OrderTrackingDetailsPojo;

public class OrderTrackingPresenter implements OrderTrackingContract.UserActionListener {


    OrderTrackingContract.View view;
    /**
     * Each presenter creates its own repository instance, so every fragment view gets a new one.
     */
    OrderTrackingRepo orderTrackingRepo = new OrderTrackingRepoImpl();

    public OrderTrackingPresenter(OrderTrackingContract.View view) {
        this.view = view;
    }

    @Override
    public void loadOrderTrackingDetail(String orderId) {
        view.showProgressBar(true);
        orderTrackingRepo.getOrderTracking(orderId,new OrderTrackingRepo.GetOrderTrackingCallback() {
                @Override
                public void onOrderTracking(OrderTrackingDetailsPojo orderTrackingDetailsPojo) {
                    view.showProgressBar(false);
                    // A null pojo and a false success flag are told apart: null gets a dialog that
                    // mentions connectivity, while false gets only a toast.
                    if (orderTrackingDetailsPojo != null) {
                        if (orderTrackingDetailsPojo.getSuccess()) {
                            // On success getData() is read once per field, and its coordinates,
                            // name, phone and queue position are passed straight on.
                            view.populateData(orderTrackingDetailsPojo.getData().getLatitude(),
                                    orderTrackingDetailsPojo.getData().getLongitude(),
                                    orderTrackingDetailsPojo.getData().getName(),
                                    orderTrackingDetailsPojo.getData().getPhone(),
                                    orderTrackingDetailsPojo.getData().getOrder_pos());
                        } else {
                            view.showToast("No tracking data found.");
                        }
                    } else {
                        view.showAlertDialog("No tracking data found, please check your internet connection.");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    view.showProgressBar(false);
                    // Only messages containing "Internet" go to a dialog; any other message,
                    // including a null one, goes to a toast.
                    if (e.getMessage() != null && e.getMessage().contains("Internet")) {
                        view.showAlertDialog(e.getMessage());
                    } else {
                        view.showToast(e.getMessage());
                    }
        }});
    }

}
