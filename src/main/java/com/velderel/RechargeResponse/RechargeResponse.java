/*
 * Gson model for a reply carrying ResponseCode, Status and Remarks. A key missing from the JSON
 * leaves its field null.
 */
package com.velderel.RechargeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain reply of the money-transfer calls: a response code, a status and remarks.
 */
public class RechargeResponse {

    /**
     * The code is kept as a string, so callers compare text rather than numbers.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String mResponseCode;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getmResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
