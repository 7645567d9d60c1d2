/*
 * Carries out payment initiation for PaytmFragment. It shows progress and asks PaytmRepoImpl to
 * initiate Paytm for the order. On the callback it hides progress and either starts the SDK or
 * sends the view back.
 */
package com.talritia.atcostandroid.paytm;

import com.talritia.atcostandroid.data.paytm.PaytmRepo;
import com.talritia.atcostandroid.data.paytm.PaytmRepoImpl;
import com.talritia.atcostandroid.data.paytm.pojo.InititatePaytmPojo;

public class PaytmPresenter implements PaytmContract.userActionListener {
    PaytmRepoImpl paytmRepo = new PaytmRepoImpl();
    private PaytmContract.view view;

    public PaytmPresenter(PaytmContract.view view) {
        this.view = view;
    }

    @Override
    public void inititatePaytm(String orderId) {
        view.showProgressBar(true);
        paytmRepo.inititatePaytm(new PaytmRepo.InitiatePaytmCallabck() {
            @Override
            public void onSuccess(InititatePaytmPojo inititatePaytmPojo) {
                // Only a body whose result status is "S" starts the SDK. A null body, a null
                // status or any other status sends the view back.
                if (inititatePaytmPojo.getBody() != null
                        && inititatePaytmPojo.getBody().getResultInfo().getResultStatus() != null
                        && inititatePaytmPojo.getBody().getResultInfo().getResultStatus().equals("S")) {
                    view.showProgressBar(false);
                    view.startPaytmSdk(inititatePaytmPojo);
                } else {
                    view.showProgressBar(false);
                    view.goBack();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                view.showProgressBar(false);
                view.goBack();
            }
        },orderId);
    }

    @Override
    public void checkPaytmStatus(String orderId) {

    }
}
