/*
 * Holds a bank's IIN and name as a mutable pair.
 */
package com.pelbevik.aepslib.model;

public class BankData {

    private String bankIIN ;
    private String bankName ;

    /**
     * Stores both values as given, with no checks; either may be null.
     */
    public BankData(String bankIIN, String bankName) {
        this.bankIIN = bankIIN;
        this.bankName = bankName;
    }

    public String getBankIIN() {
        return bankIIN;
    }

    public void setBankIIN(String bankIIN) {
        this.bankIIN = bankIIN;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
