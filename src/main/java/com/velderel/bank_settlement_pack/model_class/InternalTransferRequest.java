/*
 * Adds an Amount to the inherited credentials. Because it is a boxed Double it may stay null, and
 * Gson by default then leaves the key out.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getInternalTransfer: the amount to move from the AEPS wallet to the main wallet.
 */
public class InternalTransferRequest extends BankListRequest {
    @SerializedName("Amount")
    @Expose
    private Double amount;

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
