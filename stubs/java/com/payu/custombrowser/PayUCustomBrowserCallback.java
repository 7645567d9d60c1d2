/*
 * Stand-in for the PayU CustomBrowser SDK, which no registry serves: only the members this app
 * calls. The app subclasses this callback and calls super for the back-button hooks, so it is a
 * class whose methods do nothing by default.
 */
package com.payu.custombrowser;

import android.app.AlertDialog;
import android.webkit.WebView;

/**
 * Receives the outcome of one custom-browser payment. Every method is a no-op here; the app
 * overrides the ones it needs.
 */
public class PayUCustomBrowserCallback {

    /**
     * The payment was made. payuResponse is the gateway's JSON reply, merchantResponse the
     * merchant's.
     */
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    /**
     * The payment was not made. payuResponse is the gateway's JSON reply, merchantResponse the
     * merchant's.
     */
    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    /**
     * The payment page was closed before an answer came.
     */
    public void onPaymentTerminate() {
    }

    public void onCBErrorReceived(int code, String errormsg) {
    }

    /**
     * Called with the payment page's WebView so the app can set its clients.
     */
    public void setCBProperties(WebView webview, Bank payUCustomBrowser) {
    }

    public void onBackApprove() {
    }

    public void onBackDismiss() {
    }

    public void onBackButton(AlertDialog.Builder alertDialogBuilder) {
    }
}
