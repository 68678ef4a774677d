/*
 * Gson fills this from the Status and Remarks keys, and it is read-only afterwards. A key missing
 * from the reply leaves its getter returning null.
 */
package com.velderel.money_transfer_ez.pojo.add_ben_account_verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an account check; on success Remarks carries the account holder's name.
 */
public class AccountVeryfyEz {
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
