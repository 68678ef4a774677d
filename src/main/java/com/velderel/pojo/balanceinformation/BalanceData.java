/*
 * Holds one balance-enquiry result read from JSON by Gson, which fills each private field from the
 * key named in its @SerializedName annotation rather than from the field name. Every value,
 * amounts included, is kept as a String, so callers parse numbers themselves. A key missing from
 * the JSON leaves its field null. The getters and setters only read and write the fields, with no
 * checks.
 */
package com.velderel.pojo.balanceinformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance be written out whole with Java serialization; every field is a
 * String, which is itself serializable.
 */
public class BalanceData implements Serializable{

/**
 * Gson matches these key strings exactly, case included, so renaming a field is harmless but
 * editing an annotation value stops that key from being read.
 */
@SerializedName("Aadhar")
private String  mAadhar;
@SerializedName("AccountTypeActual")
private String mAccountTypeActual;
@SerializedName("BalanceAmountActual")
private String mBalanceAmountActual;
@SerializedName("CurrancyCode")
private String mCurrancyCode;
@SerializedName("CurrancyCodeActual")
private String mCurrancyCodeActual;
@SerializedName("CurrancyCodeLedger")
private String mCurrancyCodeLedger;
@SerializedName("IIN")
private String mIIN;
@SerializedName("RRN")
private String mRRN;
@SerializedName("RetailerTxnId")
private String mRetailerTxnId;
@SerializedName("STAN")
private String mSTAN;
@SerializedName("Status")
private String mStatus;
@SerializedName("TerminalId")
private String mTerminalId;
@SerializedName("TxnAmount")
private String mTxnAmount;
/**
 * This key starts lowercase, unlike the others; since matching is case-sensitive, a JSON key
 * TxnDate would not fill this field.
 */
@SerializedName("txnDate")
private String mTxnDate;

public String getAadhar() {
return mAadhar;
}

public void setAadhar(String aadhar) {
this.mAadhar = aadhar;
}

public String getAccountTypeActual() {
return mAccountTypeActual;
}

public void setAccountTypeActual(String accountTypeActual) {
this.mAccountTypeActual = accountTypeActual;
}

public String getBalanceAmountActual() {
return mBalanceAmountActual;
}

public void setBalanceAmountActual(String balanceAmountActual) {
this.mBalanceAmountActual = balanceAmountActual;
}

public String getCurrancyCode() {
return mCurrancyCode;
}

public void setCurrancyCode(String currancyCode) {
this.mCurrancyCode = currancyCode;
}

public String getCurrancyCodeActual() {
return mCurrancyCodeActual;
}

public void setCurrancyCodeActual(String currancyCodeActual) {
this.mCurrancyCodeActual = currancyCodeActual;
}

public String getCurrancyCodeLedger() {
return mCurrancyCodeLedger;
}

public void setCurrancyCodeLedger(String currancyCodeLedger) {
this.mCurrancyCodeLedger = currancyCodeLedger;
}

public String getIIN() {
return mIIN;
}

public void setIIN(String iIN) {
this.mIIN = iIN;
}

public String getRRN() {
return mRRN;
}

public void setRRN(String rRN) {
this.mRRN = rRN;
}

public String getRetailerTxnId() {
return mRetailerTxnId;
}

public void setRetailerTxnId(String retailerTxnId) {
this.mRetailerTxnId = retailerTxnId;
}

public String getSTAN() {
return mSTAN;
}

public void setSTAN(String sTAN) {
this.mSTAN = sTAN;
}

public String getStatus() {
return mStatus;
}

public void setStatus(String status) {
this.mStatus = status;
}

public String getTerminalId() {
return mTerminalId;
}

public void setTerminalId(String terminalId) {
this.mTerminalId = terminalId;
}

public String getTxnAmount() {
return mTxnAmount;
}

public void setTxnAmount(String txnAmount) {
this.mTxnAmount = txnAmount;
}

public String getTxnDate() {
return mTxnDate;
}

public void setTxnDate(String txnDate) {
this.mTxnDate = txnDate;
}

}
