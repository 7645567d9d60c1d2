/*
 * Drives the three server steps of a UPI intent payment through the repository. initiateUpiPayment
 * obtains a transaction token, and processUpiPayment exchanges it for a response whose deep link
 * the view launches. checkPaymentStatus, which the view calls after the payment app returns,
 * fetches the final status. Each step shows the progress bar while it waits and hides it in every
 * callback branch. A result status other than "S", an unaccepted transaction status or a request
 * failure makes that step show a toast and call goBack, ending the flow.
 */
package com.talritia.atcostandroid.paytmupi;

import android.util.Log;

import com.talritia.atcostandroid.data.paytmupi.PaytmUpiRepo;
import com.talritia.atcostandroid.data.paytmupi.PaytmUpiRepoImpl;
import com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction.InitiatePaytmReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.initiatetransaction.InitiatePaytmRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusReq;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusRes;

public class UpiIntentPresenter implements UpiIntentContract.userActionListener{
    /**
     * Each presenter creates and owns its own repository instance.
     */
    PaytmUpiRepoImpl paytmUpiRepo = new PaytmUpiRepoImpl();
    /**
     * Held for the presenter's lifetime and called from the repository callbacks, never directly
     * after the request returns.
     */
    private UpiIntentContract.view view;

    public UpiIntentPresenter(UpiIntentContract.view view){
        this.view = view;
    }
    @Override
    public void initiateUpiPayment(String orderId) {
        InitiatePaytmReq initiatePaytmReq = new InitiatePaytmReq();
        initiatePaytmReq.setOrderId(orderId);
        view.showProgressBar(true);
        paytmUpiRepo.initiateTransaction(new PaytmUpiRepo.InitiateTransactionCallback() {
            @Override
            public void onSuccess(InitiatePaytmRes res) {
                // Only a body whose result status equals "S" exactly, with matching case, counts
                // as success.
                if (res.getBody() != null && res.getBody().getResultInfo().getResultStatus() != null
                        && res.getBody().getResultInfo().getResultStatus().equals("S")){
                    view.showProgressBar(false);
                    // Chains straight into the process step with this response's token; e.g.
                    // orderId "A1" with token "t" becomes a process request for A1 carrying t.
                    processUpiPayment(orderId, res.getBody().getTxnToken());
                }else {
                    view.showProgressBar(false);
                    view.showToast("Transaction canceled. Unable to process the UPI transaction.");
                    view.goBack();
                }
            }

            @Override
            public void onFailure(Throwable T) {
                Log.e("PAYTM_UPI", String.valueOf(T.getLocalizedMessage()));
                view.showProgressBar(false);
                // Shows the exception's localized message when it has one, otherwise the fixed
                // cancellation text.
                view.showToast(T.getLocalizedMessage() != null ? T.getLocalizedMessage() : "Transaction canceled. Unable to process the UPI transaction.");
                view.goBack();
            }
        }, initiatePaytmReq);
    }

    @Override
    public void processUpiPayment(String orderId, String txnToken) {
        ProcessTransactionReq processTransactionReq = new ProcessTransactionReq();
        processTransactionReq.setOrderId(orderId);
        // The payment mode is fixed at "UPI_INTENT"; a successful response is passed whole to
        // view.startUpiIntent, which reads its deep link.
        processTransactionReq.setPaymentMode("UPI_INTENT");
        processTransactionReq.setTxnToken(txnToken);

        view.showProgressBar(true);
        paytmUpiRepo.processTransaction(new PaytmUpiRepo.ProcessTransactionCallback() {
            @Override
            public void onSuccess(ProcessTransactionRes res) {
                if (res.getBody() != null && res.getBody().getResultInfo().getResultStatus() != null
                        && res.getBody().getResultInfo().getResultStatus().equals("S")){
                    view.showProgressBar(false);
                    view.startUpiIntent(res);
                }else {
                    view.showProgressBar(false);
                    view.showToast("Transaction canceled. Unable to process the UPI transaction.");
                    view.goBack();
                }
            }

            @Override
            public void onFailure(Throwable T) {
                Log.e("PAYTM_UPI", String.valueOf(T.getLocalizedMessage()));
                view.showProgressBar(false);
                view.showToast(T.getLocalizedMessage() != null ? T.getLocalizedMessage() : "Transaction canceled. Unable to process the UPI transaction.");
                view.goBack();
            }
        }, processTransactionReq);
    }

    /**
     * Called by the fragment when the payment app reports success or submitted, so the server's
     * status, not the app's, decides the outcome.
     */
    @Override
    public void checkPaymentStatus(String orderId) {
        TransactionStatusReq transactionStatusReq = new TransactionStatusReq();
        transactionStatusReq.setOrderId(orderId);
        view.showProgressBar(true);
        paytmUpiRepo.checkTransactionStatus(new PaytmUpiRepo.CheckTransactionStatusCallback() {
            @Override
            public void onSuccess(TransactionStatusRes res) {
                // Only these four statuses reach showPaymentStatus, which handles each of them.
                // For example, "pending" in any letter case passes, while an unlisted or null
                // status is treated as a cancelled transaction.
                if (res.getStatus() != null &&
                        (res.getStatus().equalsIgnoreCase("TXN_SUCCESS")
                || res.getStatus().equalsIgnoreCase("TXN_FAILURE")
                || res.getStatus().equalsIgnoreCase("PENDING")
                || res.getStatus().equalsIgnoreCase("NO_RECORD_FOUND"))){
                    view.showProgressBar(false);
                    view.showPaymentStatus(res);
                }else {
                    view.showProgressBar(false);
                    view.showToast("Transaction canceled. Unable to process the UPI transaction.");
                    view.goBack();
                }
            }

            @Override
            public void onFailure(Throwable T) {
                Log.e("PAYTM_UPI", String.valueOf(T.getLocalizedMessage()));
                view.showProgressBar(false);
                view.showToast(T.getLocalizedMessage() != null ? T.getLocalizedMessage() : "Transaction canceled. Unable to process the UPI transaction.");
                view.goBack();
            }
        }, transactionStatusReq);
    }


}
