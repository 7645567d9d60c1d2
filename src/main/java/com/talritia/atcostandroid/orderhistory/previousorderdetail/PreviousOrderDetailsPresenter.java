/*
 * Loads one past order for the detail screen. loadPreviousOrderDetail shows the progress bar and
 * asks its repository for the order. In either callback it hides the bar before passing on the
 * result or an alert text.
 */
package com.talritia.atcostandroid.orderhistory.previousorderdetail;

import com.talritia.atcostandroid.data.previousorderdetails.PreviousOrderDetailsRepo;
import com.talritia.atcostandroid.data.previousorderdetails.PreviousOrderDetailsRepoImpl;
import com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo.PreviousOrderDetailsPojo;

public class PreviousOrderDetailsPresenter implements PreviousOrderDetailsContract.UserActionListener{

    PreviousOrderDetailsContract.View view;
    /**
     * Each presenter builds its own PreviousOrderDetailsRepoImpl, and the fragment makes a new
     * presenter in every onCreateView.
     */
    PreviousOrderDetailsRepo previousOrderDetailsRepo = new PreviousOrderDetailsRepoImpl();

    public PreviousOrderDetailsPresenter(PreviousOrderDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void loadPreviousOrderDetail(String orderId) {
        // Shown before the request starts so the bar covers the whole wait.
        view.showProgressBar(true);
        previousOrderDetailsRepo.getOrder(orderId, new PreviousOrderDetailsRepo.GetPreviousOrderDetailsCallback() {
            @Override
            public void onPreviousOrderDetails(PreviousOrderDetailsPojo previousOrderDetails) {
                view.showProgressBar(false);
                // The response goes to the view unchecked; showPreviousOrderDetails ignores a null
                // response or null data.
                view.showPreviousOrderDetails(previousOrderDetails);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // Failures whose message contains "Internet" are shown as they are. Other errors,
                // and those with a null message, show a general message.
                if(t.getMessage() != null &&t.getMessage().contains("Internet")){
                    view.showAlertDialog(t.getMessage());
                } else {
                    view.showAlertDialog("Unable to load order details. Please try again.");
                }
            }
        });
    }
}
