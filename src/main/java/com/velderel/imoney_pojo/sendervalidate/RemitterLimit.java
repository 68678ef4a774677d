/*
 * Gson-mapped element of the remitter_limit list: a code and a status string, plus the nested
 * Limit figures and Mode strings. Each nested object is null when its key is missing, so a call
 * such as getLimit().getRemaining() needs a null check first.
 */
package com.velderel.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

public class RemitterLimit {

    @SerializedName("code")
    private String mCode;
    @SerializedName("limit")
    private Limit mLimit;
    @SerializedName("mode")
    private Mode mMode;
    @SerializedName("status")
    private String mStatus;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public Limit getLimit() {
        return mLimit;
    }

    public void setLimit(Limit limit) {
        mLimit = limit;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
