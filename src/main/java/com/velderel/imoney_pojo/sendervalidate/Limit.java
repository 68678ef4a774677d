/*
 * Gson-mapped limit figures nested in RemitterLimit. Consumed, remaining and total are kept as
 * strings exactly as sent, so a caller must parse them before any arithmetic or comparison, and a
 * missing key yields null.
 */
package com.velderel.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

public class Limit {

    @SerializedName("consumed")
    private String mConsumed;
    @SerializedName("remaining")
    private String mRemaining;
    @SerializedName("total")
    private String mTotal;

    public String getConsumed() {
        return mConsumed;
    }

    public void setConsumed(String consumed) {
        mConsumed = consumed;
    }

    public String getRemaining() {
        return mRemaining;
    }

    public void setRemaining(String remaining) {
        mRemaining = remaining;
    }

    public String getTotal() {
        return mTotal;
    }

    public void setTotal(String total) {
        mTotal = total;
    }

}
