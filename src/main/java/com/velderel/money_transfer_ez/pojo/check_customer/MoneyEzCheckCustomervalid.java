/*
 * Gson fills only the Status and Remarks keys. Whether the sender exists is carried in the Remarks
 * text, not in a separate flag, so callers compare that text.
 */
package com.velderel.money_transfer_ez.pojo.check_customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a sender is known: Remarks "Sender Exists" when the mobile is registered.
 */
public class MoneyEzCheckCustomervalid {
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
