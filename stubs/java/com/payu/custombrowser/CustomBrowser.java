/*
 * Stand-in for the PayU CustomBrowser SDK, which no registry serves: only the members this app
 * calls. It shows its Bank page (a WebView that loads nothing from outside) in the paying
 * activity, reaches no server, and answers unpaid (onPaymentFailure) unless a test's own call to
 * setTestResult(txnId, true) has marked that transaction as paid.
 */
package com.payu.custombrowser;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs one payment for the given config: shows its Bank page, then reports the outcome to the
 * callback on the main looper.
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
     * Puts the Bank page into the activity (a FragmentActivity) over its content; once the page's
     * view exists it goes to callback.setCBProperties, and after that the answer is posted to the
     * main looper: onPaymentSuccess for a transaction a test marked as paid, otherwise
     * onPaymentFailure. Both responses are the same JSON object with "txnid", "status"
     * ("success" or "failure") and "bank_ref_no" ("" when unpaid).
     */
    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        String txnId = config.getTransactionId();
        Bank bank = new Bank();
        bank.show(callback, () -> {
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
        });
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, bank).commitNow();
    }
}
