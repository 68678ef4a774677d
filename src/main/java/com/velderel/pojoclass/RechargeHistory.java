/*
 * Gson target for the order history reply, which reports its outcome through Status and Remarks
 * rather than StatusCode and Message. Data is a list of TransHistoryData.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's order history: Status "Success" and the orders in Data, else Remarks.
 */
public class RechargeHistory {
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    /**
     * This is null when the key is absent, so check it before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<TransHistoryData> data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<TransHistoryData> getData() {
        return data;
    }
}
