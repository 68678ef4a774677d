/*
 * Gson fills the four fields from the reply. ResponseCode is a boxed Long, so a reply without it
 * leaves null, and unboxing that null to compare with a number would throw NullPointerException.
 */
package com.velderel.imoney_pojo.sendervalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sender check: code 1 with the sender, its beneficiaries and limits; code 2 for an unknown sender.
 */
public class SenderValiResponse {

    @SerializedName("ResponseCode")
    @Expose
    private Long mResponseCode;
    @SerializedName("Status")
    @Expose
    private String mStatus;
    @SerializedName("Remarks")
    @Expose
    private String mRemarks;
    @SerializedName("Data")
    @Expose
    private SenderValiResponseData mData;

    public Long getResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public SenderValiResponseData getData() {
        return mData;
    }
}
