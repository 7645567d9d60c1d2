/*
 * Parses the payment options response: a success flag, error code and text, a data object with a
 * map of payment methods, and an optional popup with a message and button labels. Each map key
 * comes from the JSON object, and its value is a parsed Payment. A Payment holds its JSON fields
 * plus an icon resource id that code sets, and compares by code alone, so an entry kept from one
 * response can be matched in the next.
 */
package com.talritia.atcostandroid.data.ordersummary.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PaymentMethodsResponsePojo {

    @SerializedName("success")
    private boolean success;
    /**
     * A missing key reads 0.
     */
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error")
    private String error;
    @SerializedName("data")
    private DataPojo data;
    /**
     * Null when the response has no pop_up object.
     */
    @SerializedName("pop_up")
    private PupUp popUp;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }

    public DataPojo getData() {
        return data;
    }

    public PupUp getPopUp() {
        return popUp;
    }

    public static class DataPojo {

        @SerializedName("payment_methods")
        private Map<String, Payment> paymentMethods;

        public Map<String, Payment> getPaymentMethods() {
            return paymentMethods;
        }

        public static class Payment {

            @SerializedName("code")
            private String code;
            @SerializedName("title")
            private String title;
            /**
             * A String, so ordering by it as text puts "10" before "2"; parse it first to sort
             * numerically.
             */
            @SerializedName("sort_order")
            private String sortOrder;
            @SerializedName("terms")
            private String terms;
            private int iconResourceId;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getTerms() {
                return terms;
            }

            public void setTerms(String terms) {
                this.terms = terms;
            }

            public int getIconResourceId() {
                return iconResourceId;
            }

            public void setIconResourceId(int iconResourceId) {
                this.iconResourceId = iconResourceId;
            }

            /** The order summary finds a kept selection in a new list with indexOf: by code. */
            @Override
            public boolean equals(Object other) {
                // Two Payments with the same code are equal even if title, terms or icon differ,
                // and two with null codes are equal as well. For example, a kept entry with code
                // "a" matches a newly parsed entry with code "a".
                return other instanceof Payment && java.util.Objects.equals(code, ((Payment) other).code);
            }

            @Override
            public int hashCode() {
                // Hashes only code, matching equals, so hash-based collections agree with indexOf
                // lookups.
                return java.util.Objects.hashCode(code);
            }
        }
    }

    public static class PupUp {

        /**
         * A String, not a boolean, so deciding whether to show the popup is a text check.
         */
        @SerializedName("show_popup")
        private String showPopup;
        @SerializedName("msg")
        private String msg;
        @SerializedName("agree_btn")
        private String agreeBtn;
        @SerializedName("cancel_btn")
        private String cancelBtn;

        public String getShowPopup() {
            return showPopup;
        }

        public String getMsg() {
            return msg;
        }

        public String getAgreeBtn() {
            return agreeBtn;
        }

        public String getCancelBtn() {
            return cancelBtn;
        }
    }
}
