/*
 * Gson target for one row of a bank list. BankName and Ifsc map to two String fields, each null
 * when absent, and only getters read them.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of getUserbankList: a bank and its IFSC.
 */
public class UserBankResponse {
    @SerializedName("BankName")
    @Expose
    private String bankName;

    @SerializedName("Ifsc")
    @Expose
    private String ifsc;

    public String getBankName() {
        return bankName;
    }

    public String getIfsc() {
        return ifsc;
    }
}
