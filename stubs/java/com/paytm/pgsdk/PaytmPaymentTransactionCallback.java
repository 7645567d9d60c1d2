/*
 * Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk), which no registry serves: only the
 * members this app calls. The stand-in TransactionManager calls only onTransactionResponse.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Receives the outcome of one Paytm transaction.
 */
public interface PaytmPaymentTransactionCallback {

    /**
     * The transaction ended. The bundle holds "RESPCODE" ("01" when paid), "BANKTXNID" and
     * "response" (the same values as a JSON string).
     */
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String inErrorMessage);

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
