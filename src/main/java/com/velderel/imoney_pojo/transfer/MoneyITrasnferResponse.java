/*
 * Gson reads ResponseCode as a primitive int, so a missing code reads as 0. Status and Remarks
 * stay the strings the server sent, or null if absent.
 */
package com.velderel.imoney_pojo.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a money transfer.
 */
public class MoneyITrasnferResponse {

    @SerializedName("ResponseCode")
    @Expose
    private int responseCode;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public int getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
