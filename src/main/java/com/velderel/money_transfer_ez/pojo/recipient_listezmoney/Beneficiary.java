/*
 * Holds one entry of Data.Beneficiary from getBeneficaryList_Easy_Pay. It carries the account
 * number and IFSC that a transfer sends, and the BeneficiaryCode that identifies the entry in
 * delete and transfer calls. It is Serializable, so a chosen entry can go into an Intent or Bundle
 * extra, and it has no setters, so it is read-only after Gson fills it.
 */
package com.velderel.money_transfer_ez.pojo.recipient_listezmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One beneficiary of a sender.
 */
public class Beneficiary implements Serializable {
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IFSC")
    @Expose
    private String ifsc;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("BeneficiaryCode")
    @Expose
    private String beneficiaryCode;

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIFSC() {
        return ifsc;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }
}
