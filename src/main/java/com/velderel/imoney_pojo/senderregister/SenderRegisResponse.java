/*
 * Gson reads Status, Remarks and Data. The registration screen treats a Status of exactly
 * "Success" as success and then takes the remitter id from Data.
 */
package com.velderel.imoney_pojo.senderregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sender registration: the new, not yet verified sender.
 */
public class SenderRegisResponse {

    @SerializedName("Status")
    @Expose
    private String mStatus;
    @SerializedName("Remarks")
    @Expose
    private String mRemarks;
    @SerializedName("Data")
    @Expose
    private SenderRegisResponseData mData;

    public String getStatus() {
        return mStatus;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public SenderRegisResponseData getData() {
        return mData;
    }
}
