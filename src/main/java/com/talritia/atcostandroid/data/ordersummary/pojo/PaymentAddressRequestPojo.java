/*
 * Holds an address id and a payment address as two mutable strings; the constructor sets both
 * together, the setters change one at a time, and neither value is checked.
 */
package com.talritia.atcostandroid.data.ordersummary.pojo;

public class PaymentAddressRequestPojo {
    String address_id, payment_address;

    public PaymentAddressRequestPojo(String address_id, String payment_address) {
        this.address_id = address_id;
        this.payment_address = payment_address;
    }

    public String getPayment_address() {
        return payment_address;
    }

    public void setPayment_address(String payment_address) {
        this.payment_address = payment_address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
