/*
 * Submits an order's ratings through FeedbackRepo and turns the asynchronous result into view
 * updates. submitRating shows the progress dialog first, and every callback path hides it again. A
 * successful response shows its message and leaves the screen after OK; an unsuccessful one shows
 * its message and stays; a null response shows nothing.
 */
package com.talritia.atcostandroid.feedback;

import com.talritia.atcostandroid.data.feedback.FeedbackRepo;
import com.talritia.atcostandroid.data.feedback.FeedbackRepoImpl;
import com.talritia.atcostandroid.data.feedback.pojo.FeedbackData;
import com.talritia.atcostandroid.data.feedback.pojo.FeedbackPojo;

public class FeedbackPresenter  implements FeedbackContract.UserActionListener{

    FeedbackContract.View view;
    private FeedbackRepo feedbackRepo;

    public FeedbackPresenter(FeedbackContract.View view){
        this.view = view;
        feedbackRepo = new FeedbackRepoImpl();
    }

    @Override
    public void submitRating(String orderId, String productRating, String deliveryRating, String productComment, String deliveryComment) {

        view.showHideProgressDialog(true);

        FeedbackData feedbackData = new FeedbackData(orderId,productRating, deliveryRating,productComment,deliveryComment);
        feedbackRepo.rateOrder(new FeedbackRepo.GetOrderRatingCallback() {
            @Override
            public void onSuccess(FeedbackPojo pojo) {
                view.showHideProgressDialog(false);
                if(pojo!=null && pojo.isSuccess())
                    view.showAlertDialog(pojo.getMessage(),true);
                else if(pojo!=null)
                    view.showAlertDialog(pojo.getMessage(), false);

            }

            @Override
            public void onFailure(Throwable throwable) {
                view.showHideProgressDialog(false);
                // On failure a dialog appears only when the error message contains "Internet"; any
                // other failure just hides the progress dialog.
                if(throwable.getMessage()!=null && throwable.getMessage().contains("Internet"))
                    view.showAlertDialog(throwable.getMessage(),false);
            }
        }, feedbackData);
    }
}
