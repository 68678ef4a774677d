/*
 * Gson fills the two fields from the Status and Remarks keys. There are no setters, so instances
 * are read-only after parsing. MoneyDeleteRecipientEkoEasy_Pay extends this type.
 */
package com.velderel.money_transfer_ez.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to deleting a beneficiary.
 */
public class MoneyDeleteRecipientEkoEasyPay {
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
