/*
 * Stand-in for the PayU CustomBrowser SDK, which no registry serves: only the members this app
 * calls. It opens no page, reaches no server, and answers unpaid (onPaymentFailure) unless a
 * test's own call to setTestResult(txnId, true) has marked that transaction as paid.
 */
package com.payu.custombrowser;

import android.app.Activity;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs one payment for the given config and reports its outcome to the callback before
 * addCustomBrowser returns.
 */
public class CustomBrowser {

    /**
     * Transaction ids a test has marked as paid. Nothing else writes here.
     */
    private static final Set<String> paidTransactions = Collections.synchronizedSet(new HashSet<>());

    /**
     * Test hook: marks the transaction with this id as paid (true) or unpaid (false, the default).
     * A paid transaction is answered with onPaymentSuccess and bank_ref_no "BANKREF-" + txnId.
     */
    public static void setTestResult(String txnId, boolean paid) {
        if (paid) {
            paidTransactions.add(txnId);
        } else {
            paidTransactions.remove(txnId);
        }
    }

    /**
     * Test hook: forgets every transaction marked as paid.
     */
    public static void clearTestResults() {
        paidTransactions.clear();
    }

    /**
     * Answers at once: onPaymentSuccess for a transaction a test marked as paid, otherwise
     * onPaymentFailure. Both responses are the same JSON object with "txnid", "status"
     * ("success" or "failure") and "bank_ref_no" ("" when unpaid).
     */
    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        String txnId = config.getTransactionId();
        boolean paid = txnId != null && paidTransactions.contains(txnId);

        Map<String, String> response = new HashMap<>();
        response.put("txnid", txnId == null ? "" : txnId);
        response.put("status", paid ? "success" : "failure");
        response.put("bank_ref_no", paid ? "BANKREF-" + txnId : "");
        String json = new JSONObject(response).toString();

        if (paid) {
            callback.onPaymentSuccess(json, json);
        } else {
            callback.onPaymentFailure(json, json);
        }
    }
}
