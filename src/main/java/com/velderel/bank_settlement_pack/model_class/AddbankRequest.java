/*
 * Carries the bank details of a new settlement account. Gson writes each field under its
 * @SerializedName key, next to the UserName and Password inherited from BankListRequest; a field
 * left unset stays null and, by Gson's default, is left out of the JSON.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getaddbank: a new settlement bank account of the user.
 */
public class AddbankRequest extends BankListRequest {
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;
    @SerializedName("AccountHolderName")
    @Expose
    private String accountHolderName;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    /**
     * The JSON key is AccountNo, although the field and setter use the longer name.
     */
    @SerializedName("AccountNo")
    @Expose
    private String accountNumber;

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
