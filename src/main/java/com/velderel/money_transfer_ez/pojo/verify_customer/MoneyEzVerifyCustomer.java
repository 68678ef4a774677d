/*
 * Gson fills Status and Remarks. The same type serves both the resend call and the verify call, so
 * callers tell the two apart by which call they made.
 */
package com.velderel.money_transfer_ez.pojo.verify_customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sender's OTP check or resend.
 */
public class MoneyEzVerifyCustomer {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
