/*
 * Gson fills four string keys, and there are no setters. The OTP reference in ErrorCode is what
 * the resend and verify calls take as RefId, so the caller must keep it until the sender is
 * verified.
 */
package com.velderel.money_transfer_ez.pojo.add_cutomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sender registration; ErrorCode carries the reference of the OTP sent.
 */
public class MoneyEzAddCustomer {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private String data;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
