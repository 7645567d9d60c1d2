/*
 * Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk), which no registry serves: only the
 * members this app calls. It holds one order's details; the stand-in reads only the order id.
 */
package com.paytm.pgsdk;

/**
 * One order to pay: the merchant's order id, merchant id, transaction token, amount and callback
 * URL.
 */
public class PaytmOrder {

    private final String orderId;
    private final String mid;
    private final String txnToken;
    private final String amount;
    private final String callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }

    public String getOrderId() {
        return orderId;
    }
}
