/*
 * Holds a flat customer profile that has no Gson keys and is filled field by field through
 * setters. It joins the customer values of the signin Data record with address lines, city and
 * pincode, the area, city and warehouse ids found in the register Data, and the three free
 * shipping texts. Those values arrive in separate replies and are gathered in this one object.
 * Nothing is copied automatically: a caller must set each value, and any field that is never set
 * stays null.
 */
package com.talritia.atcostandroid.data.signin.pojo;

public class SignInRealmPojo {

    /**
     * With no constructor or initializers, every field begins null, and each getter returns null
     * until its paired setter runs.
     */
    private String customerId;
    /**
     * customerGroupId has only a setter. The same holds for fax, newsletter, ip, status, approved,
     * safe, dateAdded and session: their values are stored, but no method here returns them.
     */
    private String customerGroupId;
    private String storeId;
    private String firstname;
    private String lastname;
    private String email;
    private String telephone;
    private String fax;
    private String newsletter;
    private String addressId;
    private String ip;
    private String status;
    private String approved;
    private String safe;
    private String dateAdded;
    private String session;
    /**
     * address1, address2, city and pincode have no counterpart in either Data record, so they must
     * be set from some other source.
     */
    private String address1;
    private String address2;
    private String city;
    private String pincode;
    /**
     * areaId, cityId and warehouseId share their keys with the register Data and AreaPojo entries
     * but are absent from the signin Data, so a sign-in reply alone leaves them null.
     */
    private String areaId;
    private String cityId;
    private String warehouseId;
    /**
     * The free shipping values stay strings, as in the signin Data, so a total such as "500" needs
     * parsing before any numeric comparison.
     */
    private String freeShippingTotal;
    private String freeShippingMessage;
    private String freeEligibleMessage;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setNewsletter(String newsletter) {
        this.newsletter = newsletter;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setSafe(String safe) {
        this.safe = safe;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getFreeShippingTotal() {
        return freeShippingTotal;
    }

    public void setFreeShippingTotal(String freeShippingTotal) {
        this.freeShippingTotal = freeShippingTotal;
    }

    public String getFreeShippingMessage() {
        return freeShippingMessage;
    }

    public void setFreeShippingMessage(String freeShippingMessage) {
        this.freeShippingMessage = freeShippingMessage;
    }

    public String getFreeEligibleMessage() {
        return freeEligibleMessage;
    }

    public void setFreeEligibleMessage(String freeEligibleMessage) {
        this.freeEligibleMessage = freeEligibleMessage;
    }
}
