/*
 * Request body carrying one order id under the key order_id.
 */
package com.talritia.atcostandroid.data.feedback.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkipFeedbackData {

    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * Leaves orderId null, and default Gson then omits the key.
     */
    public SkipFeedbackData() {
    }

    public SkipFeedbackData(String orderId) {
        this.orderId = orderId;
    }
}
