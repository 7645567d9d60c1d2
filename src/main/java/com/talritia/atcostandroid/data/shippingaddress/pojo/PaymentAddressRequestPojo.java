/*
 * Holds an address id and a payment address as two strings, set together by the constructor or one
 * at a time by the setters.
 */
package com.talritia.atcostandroid.data.shippingaddress.pojo;

public class PaymentAddressRequestPojo {
    String address_id;

    public PaymentAddressRequestPojo(String address_id, String payment_address) {
        this.address_id = address_id;
        this.payment_address = payment_address;
    }

    /**
     * Declared after the constructor but still assigned by it; neither field has a serialization
     * annotation, so a field-name-based serializer would use these exact names as keys.
     */
    String payment_address;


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
