/*
 * Pairs the referral screen's view callbacks with the one action that starts loading referral data
 * through the presenter.
 */
package com.talritia.atcostandroid.referral;

import java.util.List;

public interface ReferralContract {
    interface View {
        void showReferral(List<ReferralModel.Data> referralModel);
        void showEmpty();
        void showProgressBar(boolean show);
        void showRelaunchDialog();
        void showAlertDialog(String alert);

    }

    interface UserActionListener {
        void getReferral();


    }
}
