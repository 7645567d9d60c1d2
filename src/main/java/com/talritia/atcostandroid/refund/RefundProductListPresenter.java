/*
 * Drives the refund product screen: each request shows progress on the view, calls
 * RefundOrderRepo, and in the callback hides progress and routes the result back to the view.
 * Successful order details go to showOrderRefundList and a successful refund's message to
 * submitRefundResponse; failures whose message mentions "Internet" become an alert dialog and
 * others a toast. markForRefund passes selection changes straight to the view's total.
 */
package com.talritia.atcostandroid.refund;

import com.talritia.atcostandroid.data.refund.RefundOrderRepo;
import com.talritia.atcostandroid.data.refund.RefundOrderRepoImp;
import com.talritia.atcostandroid.data.refund.refundpojo.OrderDetails;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundData;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundOrderObj;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundRes;
import com.talritia.atcostandroid.data.refund.refundpojo.ResponseData;

public class RefundProductListPresenter implements RefundProductListContract.UserActionListener {

    RefundProductListContract.View view;
    RefundOrderRepo refundOrderRepo;

    public RefundProductListPresenter(RefundProductListContract.View view) {
        // The repository is created here rather than passed in, so each presenter has its own.
        this.refundOrderRepo = new RefundOrderRepoImp();
        this.view = view;
    }

    @Override
    public void loadOrderDetails(String orderId) {
        view.showProgressBar(true);
        refundOrderRepo.getOrderDetail(orderId, new RefundOrderRepo.GetOrderDetailListCallback() {
            @Override
            public void onOrderDetailLoaded(OrderDetails orderDetails) {
                view.showProgressBar(false);
                // A null response or a false success flag shows nothing beyond hiding progress.
                if (orderDetails != null){
                    if (orderDetails.isSuccess()){
                        view.showOrderRefundList(orderDetails);
                    }else {
                        orderDetails.getData();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // The word "Internet" in the message picks the dialog; a null message goes to
                // showToast as null.
                if (t.getMessage() != null && t.getMessage().contains("Internet")){
                    view.showAlertDialog(t.getMessage());
                }else {
                    view.showToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void submitRefund(RefundOrderObj refundOrderObj) {
        view.showProgressBar(true);
        refundOrderRepo.refundOrder(refundOrderObj, new RefundOrderRepo.PostRefundOrderCallback() {
            @Override
            public void onRefundResponse(RefundRes refundRes) {
                view.showProgressBar(false);
                if (refundRes != null){

                    if (refundRes.isSuccess()){
                        ResponseData responseData = refundRes.getData();
                        // The message becomes the confirmation dialog, after which the screen
                        // closes on OK.
                        view.submitRefundResponse(responseData.getMessage());
                    }else {
                        ResponseData errorData = refundRes.getData();
                        // Falls back to a fixed text when the error data or its message is
                        // missing.
                        view.showToast(errorData != null && errorData.getMessage() != null ? errorData.getMessage() : "Error occurred.");
                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                if (t.getMessage() != null && t.getMessage().contains("Internet")){
                    view.showAlertDialog(t.getMessage());
                }else {
                    view.showToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void markForRefund(RefundData refundData) {
        // No state is kept here; the view recomputes the total and stores the new selection.
        view.updateTotalRefund(refundData);
    }

}
