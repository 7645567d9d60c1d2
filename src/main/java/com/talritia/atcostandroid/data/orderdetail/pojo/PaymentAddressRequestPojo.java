/*
 * Pairs an address id with an address string as a request body; the constructor sets both, and the
 * package-private fields are reachable through getters and setters.
 */
package com.talritia.atcostandroid.data.orderdetail.pojo;

public class PaymentAddressRequestPojo {

    String payment_address;
    String address_id;
    /**
     * The address id comes first here, the opposite of the field declaration order.
     */
    public PaymentAddressRequestPojo(String addressId,String address) {
        this.address_id = addressId;
        this.payment_address = address;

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
