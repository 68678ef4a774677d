package com.velderel.RechargeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the first flow's beneficiary calls: ResponseCode "1" on success.
 */
public class RechargeResponse {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("ResponseCode")
    @Expose
    private String mResponseCode;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getmResponseCode() {
        return mResponseCode;
    }
}
