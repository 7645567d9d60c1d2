/*
 * Gson-mapped single membership entry holding discount percent, maximum discount, validity date,
 * maximum days and renewal advance period, each kept as the raw JSON string with no parsing or
 * checks.
 */
package com.talritia.atcostandroid.data.membership.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerMembershipDatum {
    @SerializedName("membership_discount_percent")
    @Expose
    private String membershipDiscountPercent;
    @SerializedName("membership_valid_till")
    @Expose
    private String membershipValidTill;
    @SerializedName("membership_max_days")
    @Expose
    private String membershipMaxDays;
    @SerializedName("membership_renewal_advance_period")
    @Expose
    private String membershipRenewalAdvancePeriod;
    @SerializedName("membership_max_discount")
    @Expose
    private String membershipMaxDiscount;

    public String getMembershipDiscountPercent() {
        return membershipDiscountPercent;
    }

    /**
     * Like every setter here, it accepts any string, null included, with no validation.
     */
    public void setMembershipDiscountPercent(String membershipDiscountPercent) {
        this.membershipDiscountPercent = membershipDiscountPercent;
    }

    public String getMembershipValidTill() {
        return membershipValidTill;
    }

    public void setMembershipValidTill(String membershipValidTill) {
        this.membershipValidTill = membershipValidTill;
    }

    public String getMembershipMaxDays() {
        return membershipMaxDays;
    }

    public void setMembershipMaxDays(String membershipMaxDays) {
        this.membershipMaxDays = membershipMaxDays;
    }

    public String getMembershipRenewalAdvancePeriod() {
        return membershipRenewalAdvancePeriod;
    }

    public void setMembershipRenewalAdvancePeriod(String membershipRenewalAdvancePeriod) {
        this.membershipRenewalAdvancePeriod = membershipRenewalAdvancePeriod;
    }

    public String getMembershipMaxDiscount() {
        return membershipMaxDiscount;
    }

    public void setMembershipMaxDiscount(String membershipMaxDiscount) {
        this.membershipMaxDiscount = membershipMaxDiscount;
    }
}
