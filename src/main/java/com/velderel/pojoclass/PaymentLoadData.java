/*
 * Gson target for one element of PaymentLoadResponse's Data list. Each key maps to a String field
 * that stays null when absent, and the getters are the only access.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transfer of the payment transfer and payment load reports.
 */
public class PaymentLoadData {
    @SerializedName("OrderId")
    @Expose
    private String orderId;

    @SerializedName("TxnDate")
    @Expose
    private String txnDate;

    @SerializedName("TxnTime")
    @Expose
    private String txnTime;

    @SerializedName("Amount")
    @Expose
    private String amount;

    @SerializedName("TransactionType")
    @Expose
    private String transactionType;

    /**
     * CreditUser and DebitUser are separate keys for the two sides of the transfer, both kept as
     * plain text.
     */
    @SerializedName("CreditUser")
    @Expose
    private String creditUser;

    @SerializedName("DebitUser")
    @Expose
    private String debitUser;

    /**
     * OpeningBalance and ClosingBalance are text, so a difference between them needs parsing
     * first.
     */
    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;

    @SerializedName("ClosingBalance")
    @Expose
    private String closingBalance;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getOrderId() {
        return orderId;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getCreditUser() {
        return creditUser;
    }

    public String getDebitUser() {
        return debitUser;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    /**
     * Callers must use the name getClosingBalnce, which returns the ClosingBalance value. Renaming
     * it means updating every caller.
     */
    public String getClosingBalnce() {
        return closingBalance;
    }

    public String getRemarks() {
        return remarks;
    }
}
