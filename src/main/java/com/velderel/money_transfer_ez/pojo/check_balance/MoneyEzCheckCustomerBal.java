/*
 * Gson fills three strings. The limit and the sender details are not separate fields, so callers
 * split Remarks after the colon and split Data on "~" to get mobile, address, pin and name in that
 * order.
 */
package com.velderel.money_transfer_ez.pojo.check_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sender's remaining limit (Remarks "Remaining wallet balance : N") and details (Data "mobile~address~pin~name").
 */
public class MoneyEzCheckCustomerBal {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private String data;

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
