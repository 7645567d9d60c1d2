/*
 * Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk), which no registry serves: only the
 * members this app calls. It opens no page, starts no Paytm app, reaches no server, and answers
 * unpaid (RESPCODE "0") unless a test's own call to setTestResult(orderId, true) has marked that
 * order as paid (RESPCODE "01").
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs one transaction for an order and reports it to the callback.
 */
public class TransactionManager {

    /**
     * Order ids a test has marked as paid. Nothing else writes here.
     */
    private static final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<>());

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private String showPaymentUrl;
    private boolean appInvokeEnabled;
    private boolean enableAssist;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /**
     * Test hook: marks the order with this id as paid (true) or unpaid (false, the default). A paid
     * order is answered with RESPCODE "01" and BANKTXNID "BANKREF-" + orderId.
     */
    public static void setTestResult(String orderId, boolean paid) {
        if (paid) {
            paidOrders.add(orderId);
        } else {
            paidOrders.remove(orderId);
        }
    }

    /**
     * Test hook: forgets every order marked as paid.
     */
    public static void clearTestResults() {
        paidOrders.clear();
    }

    public void setShowPaymentUrl(String showPaymentUrl) {
        this.showPaymentUrl = showPaymentUrl;
    }

    public void setAppInvokeEnabled(boolean appInvokeEnabled) {
        this.appInvokeEnabled = appInvokeEnabled;
    }

    public void setEnableAssist(boolean enableAssist) {
        this.enableAssist = enableAssist;
    }

    /**
     * Answers at once through onTransactionResponse, with "ORDERID", "STATUS" ("TXN_SUCCESS" or
     * "TXN_FAILURE"), "RESPCODE" ("01" or "0"), "BANKTXNID" ("" when unpaid) and "response", the
     * same values as a JSON string. No activity is started, so requestCode is not used.
     */
    public void startTransaction(Activity activity, int requestCode) {
        String orderId = order.getOrderId();
        boolean paid = orderId != null && paidOrders.contains(orderId);

        Map<String, String> values = new HashMap<>();
        values.put("ORDERID", orderId == null ? "" : orderId);
        values.put("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        values.put("RESPCODE", paid ? "01" : "0");
        values.put("BANKTXNID", paid ? "BANKREF-" + orderId : "");

        Bundle response = new Bundle();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            response.putString(entry.getKey(), entry.getValue());
        }
        response.putString("response", new JSONObject(values).toString());
        callback.onTransactionResponse(response);
    }
}
