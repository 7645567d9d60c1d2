/*
 * Loads referral data from the repository and drives the view. It shows the progress bar first,
 * and on success passes the data as a one-item list and then updates the empty state. On failure
 * it shows either an alert or the empty state.
 */
package com.talritia.atcostandroid.referral;

import com.talritia.atcostandroid.data.referral.ReferralRepo;
import com.talritia.atcostandroid.data.referral.ReferralRepoImpl;

import java.util.ArrayList;
import java.util.List;

public class ReferralPresenter implements ReferralContract.UserActionListener {
    ReferralRepo referralRepo;
    private ReferralContract.View myView;
    private ReferralModel mreferralModel;

    public ReferralPresenter(ReferralContract.View view) {
        this.myView = view;
        referralRepo = new ReferralRepoImpl();
    }


    @Override
    public void getReferral() {
        myView.showProgressBar(true);
        referralRepo.getReferral(new ReferralRepo.ReferralCallback() {
            @Override
            public void onSuccess(ReferralModel referralModel) {
                myView.showProgressBar(false);
                // A null response, or a success flag that is false or null, skips showReferral but
                // still reaches showEmpty.
                if (referralModel != null && Boolean.TRUE.equals(referralModel.isSuccess())) {
                    mreferralModel = referralModel;
                    List<ReferralModel.Data> referralList = new ArrayList<>();
                    // getData may be null, in which case the list holds one null item.
                    referralList.add(referralModel.getData());
                    myView.showReferral(referralList);
                }

                myView.showEmpty();
            }

            @Override
            public void onFailure(Throwable t) {
                myView.showProgressBar(false);
                // Only failures whose message contains Internet show an alert; every other
                // failure, including one with a null message, shows the empty state.
                if (t.getMessage() != null && t.getMessage().contains("Internet")) {
                    myView.showAlertDialog(t.getMessage());
                } else {
                    myView.showEmpty();
                }


            }
        });

    }

}
