/*
 * Gson fills both ResponseStatus and Status, but the done or pending outcome is read from
 * ResponseStatus. Data holds the reference that is later passed as TranRefNo to the status and
 * refund calls, so a pending transfer can be followed up.
 */
package com.velderel.money_transfer_ez.pojo.money_transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a transfer: ResponseStatus "1" done, "2" pending; Data is the transaction reference.
 */
public class MoneyTransferEkoEasy_Pay {
    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private String data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getData() {
        return data;
    }
}
