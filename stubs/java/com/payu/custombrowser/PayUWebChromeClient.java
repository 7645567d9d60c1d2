/*
 * Stand-in for the PayU CustomBrowser SDK, which no registry serves: only the members this app
 * calls. A plain WebChromeClient tied to the Bank fragment that owns the page.
 */
package com.payu.custombrowser;

import android.webkit.WebChromeClient;

/**
 * WebChromeClient for the payment page; it adds nothing to the framework's behaviour.
 */
public class PayUWebChromeClient extends WebChromeClient {

    private final Bank bank;

    public PayUWebChromeClient(Bank bank) {
        this.bank = bank;
    }
}
