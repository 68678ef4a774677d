/*
 * Gson maps a JSON object's "records" and "status" keys onto these two fields. Either field stays
 * null when its key is missing from the payload.
 */
package com.velderel.pojo.dthpojo.dthoffer;

import com.google.gson.annotations.SerializedName;

public class DTHROfferData {
    @SerializedName("records")
    private Records mRecords;
    @SerializedName("status")
    private Long mStatus;

    public Records getRecords() {
        return mRecords;
    }

    public void setRecords(Records records) {
        this.mRecords = records;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        this.mStatus = status;
    }
}
