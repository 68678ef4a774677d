/*
 * Gson-mapped record for one bank entry, with each field filled from the JSON key named in its
 * annotation. A key missing from the JSON leaves its field null, the boxed Long and Boolean
 * included. Param1 and Param2 are typed Object, so Gson fills them with whatever JSON shape
 * arrives: a string, a Double for a number, a map for an object or a list for an array.
 */
package com.velderel.imoney_pojo.masterbankk;

import com.google.gson.annotations.SerializedName;

public class MasterBankResponseData {

    @SerializedName("Bank_Code")
    private String mBankCode;
    @SerializedName("Bank_ID")
    private String mBankID;
    @SerializedName("BankName")
    private String mBankName;
    @SerializedName("Id")
    private Long mId;
    @SerializedName("IfscCode")
    private String mIfscCode;
    @SerializedName("Isverify")
    private Boolean mIsverify;
    @SerializedName("Param1")
    private Object mParam1;
    @SerializedName("Param2")
    private Object mParam2;

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }

    public String getBankID() {
        return mBankID;
    }

    public void setBankID(String bankID) {
        mBankID = bankID;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

    public Boolean getIsverify() {
        return mIsverify;
    }

    public void setIsverify(Boolean isverify) {
        mIsverify = isverify;
    }

    public Object getParam1() {
        return mParam1;
    }

    public void setParam1(Object param1) {
        mParam1 = param1;
    }

    public Object getParam2() {
        return mParam2;
    }

    public void setParam2(Object param2) {
        mParam2 = param2;
    }

    /**
     * Returns only the bank name, so a view that shows items through toString, such as an
     * ArrayAdapter, displays just the name. It returns null when BankName was missing.
     */
    @Override
    public String toString() {
        return mBankName;
    }
}
