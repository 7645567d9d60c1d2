/*
 * Declares the pair of interfaces through which UpiIntentPresenter, as userActionListener, and
 * UpiIntentFragment, as view, call each other during one UPI payment.
 */
package com.talritia.atcostandroid.paytmupi;

import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusRes;

public interface UpiIntentContract {
    interface userActionListener{
        void checkPaymentStatus(String orderId);
        void initiateUpiPayment(String orderId);
        void processUpiPayment(String orderId, String txnTokem);
    }
    /**
     * The presenter calls showProgressBar, showToast and goBack on every one of its failure paths.
     */
    interface view {
        void showToast(String message);

        void showProgressBar(boolean show);

        void showPaymentStatus(TransactionStatusRes res);

        void startUpiIntent(ProcessTransactionRes res);

        void goToOrderFinish(String id);

        void goBack();

    }

}
