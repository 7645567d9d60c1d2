/*
 * Stand-in for the PayU CustomBrowser SDK, which no registry serves: only the members this app
 * calls. A plain WebViewClient tied to the Bank fragment that owns the page.
 */
package com.payu.custombrowser;

import android.webkit.WebViewClient;

/**
 * WebViewClient for the payment page; it adds nothing to the framework's behaviour.
 */
public class PayUWebViewClient extends WebViewClient {

    private final Bank bank;
    private final String merchantKey;

    public PayUWebViewClient(Bank bank, String merchantKey) {
        this.bank = bank;
        this.merchantKey = merchantKey;
    }
}
