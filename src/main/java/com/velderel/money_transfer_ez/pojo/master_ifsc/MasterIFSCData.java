/*
 * Gson fills the bank name and IFSC. toString returns the name alone, so an ArrayAdapter or
 * spinner that shows these objects lists bank names.
 */
package com.velderel.money_transfer_ez.pojo.master_ifsc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the master list with its IFSC.
 */
public class MasterIFSCData {
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
