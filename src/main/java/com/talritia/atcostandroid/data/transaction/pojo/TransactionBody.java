/*
 * Request body whose integer "start" and "limit" values Gson writes as JSON numbers.
 */
package com.talritia.atcostandroid.data.transaction.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionBody {

    @SerializedName("start")
    @Expose
    private int start;
    @SerializedName("limit")
    @Expose
    private int limit;

    public TransactionBody(int start, int limit) {
        this.start = start;
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    /**
     * Only start can change after construction, and limit keeps its constructor value. Moving from
     * start 0 to 20 with limit 20 means calling setStart(20) on the same body.
     */
    public void setStart(int start) {
        this.start = start;
    }
}
