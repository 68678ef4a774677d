/*
 * Holds one entry of a transaction history list as Gson maps it from JSON, each field bound by the
 * exact, case-sensitive key in its @SerializedName. Every value is kept as a String, including
 * Amount and Trxndate. No parsing or formatting happens here, so any conversion falls to the
 * caller. Fields carry an m prefix that the accessors drop, so mTrxnid is read through getTrxnid.
 */
package com.velderel.imoney_pojo.transhistory;

import com.google.gson.annotations.SerializedName;

public class MoneyIHistoryResponseData {

    @SerializedName("Accountname")
    private String mAccountname;
    @SerializedName("Accountno")
    private String mAccountno;
    /**
     * Amount is a String, so a server value like 5000 or 5000.00 comes through unchanged as text.
     * It must be parsed before any arithmetic.
     */
    @SerializedName("Amount")
    private String mAmount;
    @SerializedName("Bankname")
    private String mBankname;
    @SerializedName("IFSC")
    private String mIFSC;
    @SerializedName("Number")
    private String mNumber;
    @SerializedName("OperatorName")
    private String mOperatorName;
    @SerializedName("OptID")
    private String mOptID;
    @SerializedName("Reason")
    private String mReason;
    @SerializedName("Sendername")
    private String mSendername;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("Trxndate")
    private String mTrxndate;
    @SerializedName("Trxnid")
    private String mTrxnid;
    @SerializedName("Trxntype")
    private String mTrxntype;

    public String getAccountname() {
        return mAccountname;
    }

    public void setAccountname(String accountname) {
        mAccountname = accountname;
    }

    public String getAccountno() {
        return mAccountno;
    }

    public void setAccountno(String accountno) {
        mAccountno = accountno;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getBankname() {
        return mBankname;
    }

    public void setBankname(String bankname) {
        mBankname = bankname;
    }

    public String getIFSC() {
        return mIFSC;
    }

    /**
     * Takes iFSC with a lower-case i and stores it in mIFSC. Gson writes the field directly from
     * the IFSC key and does not call this setter.
     */
    public void setIFSC(String iFSC) {
        mIFSC = iFSC;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    public String getOptID() {
        return mOptID;
    }

    public void setOptID(String optID) {
        mOptID = optID;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public String getSendername() {
        return mSendername;
    }

    public void setSendername(String sendername) {
        mSendername = sendername;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTrxndate() {
        return mTrxndate;
    }

    public void setTrxndate(String trxndate) {
        mTrxndate = trxndate;
    }

    public String getTrxnid() {
        return mTrxnid;
    }

    public void setTrxnid(String trxnid) {
        mTrxnid = trxnid;
    }

    public String getTrxntype() {
        return mTrxntype;
    }

    public void setTrxntype(String trxntype) {
        mTrxntype = trxntype;
    }
}
