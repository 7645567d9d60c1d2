/*
 * Holds a parsed feedback response: a success flag, a message, an order id and whether a skip
 * button should show. Only getters exist, so the fields can be filled only reflectively, as Gson
 * does.
 */
package com.talritia.atcostandroid.data.feedback.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackPojo {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * A missing key leaves this false.
     */
    @SerializedName("show_skip_button")
    @Expose
    private boolean showSkipButton;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isShowSkipButton() {
        return showSkipButton;
    }
}
