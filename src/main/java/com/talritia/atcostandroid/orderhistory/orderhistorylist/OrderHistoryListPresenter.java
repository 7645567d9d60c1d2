/*
 * Carries out the user actions for the order history screen. It calls the order repository, waits
 * for the callback and reports back through the View. loadOrders and cancelOrder show the progress
 * bar before the request and hide it in every callback. The navigation actions only forward to the
 * View, some after a null check.
 */
package com.talritia.atcostandroid.orderhistory.orderhistorylist;

import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.orderhistorylist.OrderHistoryListRepo;
import com.talritia.atcostandroid.data.orderhistorylist.OrderHistoryListRepoImpl;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Order;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.OrderHistoryPojo;

public class OrderHistoryListPresenter implements OrderHistoryListContract.UserActionListener {

    OrderHistoryListContract.View view;

    /**
     * Each presenter creates its own repository.
     */
    OrderHistoryListRepo orderHistoryListRepo = new OrderHistoryListRepoImpl();

    public OrderHistoryListPresenter(OrderHistoryListContract.View view) {
        this.view = view;
    }

    @Override
    public void loadOrders(int page) {
        view.showProgressBar(true);
        orderHistoryListRepo.getOrderList(page, new OrderHistoryListRepo.GetOrderListCallback() {
            @Override
            public void onOrderLoaded(OrderHistoryPojo orderHistoryPojo) {
                view.showProgressBar(false);
                // A null response only hides the progress bar.
                if (orderHistoryPojo != null) {
                    if (orderHistoryPojo.isSuccess()) {
                        view.showOrderHistoryList(orderHistoryPojo);
                    } else if(orderHistoryPojo.getError() != null && orderHistoryPojo.getError().equals("User is not logged in")){
                        view.showRelaunchDialog();
                    } else {
                        // For other failures, the empty-state text shows only when no data came
                        // back; if data is present, nothing changes.
                        if(orderHistoryPojo.getData() == null){
                            view.showNoOutput();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // A message containing Internet gets a dialog. Any other message, including null,
                // goes to a toast.
                if (t.getMessage() != null && t.getMessage().contains("Internet"))
                    view.showAlertDialog(t.getMessage());
                else
                    view.showToast(t.getMessage());
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, final int position) {
        view.showProgressBar(true);
        orderHistoryListRepo.postCancelOrder(orderId, new OrderHistoryListRepo.PostCancelOrderCallback() {
            @Override
            public void onOrderLoaded(OrderHistoryPojo orderHistoryPojo, MembershipRepo repo) {
                view.showProgressBar(false);
                // Runs before the result is checked, so the fragment's cancel flag is cleared on
                // every outcome.
                view.resetProcess();
                if (orderHistoryPojo != null) {
                    if (orderHistoryPojo.isSuccess()) {
                        view.showAlertDialog(orderHistoryPojo.getMessage());
                        // Only the position is passed; the fragment marks that row Canceled
                        // without reloading.
                        view.updateListItem(null, position);

                        view.updateStoreCredit(repo);
                    } else {
                        view.showToast("Your order could not be cancelled");
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showToast("Some error occurred while canceling the order.");
                view.showProgressBar(false);
                view.resetProcess();
            }
        });
    }

    @Override
    public void gotToOrder(android.view.View view, Order order, int position) {
        // A null order, as in a holder that was never bound, is ignored.
        if (order != null) {
            this.view.gotoOrder(view, order.getOrderId(), position);
        }
    }

    @Override
    public void postPay(Order order) {
        view.postPay(order);
    }

    @Override
    public void contactUs(Order order) {
        view.contactUs(order);
    }

    @Override
    public void goToFeedback(String orderId) {
        // Null ids are dropped here, so the fragment never gets them.
        if (orderId != null) {
            view.goToFeedback(orderId);
        }
    }

    @Override
    public void gotoRefundPage(String orderId) {
        if(orderId != null){
            view.gotoRefundPage(orderId);
        }
    }
}
