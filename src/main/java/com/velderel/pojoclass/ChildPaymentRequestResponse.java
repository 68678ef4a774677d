/*
 * Holds one payment record parsed from JSON by Gson: bank and mode, amount, dates and times,
 * transaction and reference numbers, a slip, and two status strings. Fields declared as Object
 * take whatever JSON type arrives: a string becomes a String, a number a Double, an object a
 * LinkedTreeMap, and null stays null. Dates and times stay as strings, so any ordering or
 * formatting is left to the reader.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildPaymentRequestResponse {

@SerializedName("BankName")
@Expose
private String bankName;
@SerializedName("PaymentMode")
@Expose
private String paymentMode;
@SerializedName("CashType")
@Expose
private String cashType;
/**
 * paymentAmount is an Integer, so a JSON amount with a fraction, such as 1500.50, makes Gson throw
 * JsonSyntaxException instead of truncating.
 */
@SerializedName("PaymentAmount")
@Expose
private Integer paymentAmount;
/**
 * Because userBankName is declared Object, getUserBankName returns Object. A direct cast to String
 * throws ClassCastException whenever the JSON value was a number.
 */
@SerializedName("UserBankName")
@Expose
private Object userBankName;
@SerializedName("BranchName")
@Expose
private Object branchName;
/**
 * If "BranchCode" arrives as the number 1234, it is stored as the Double 1234.0, and its toString
 * gives "1234.0", not "1234". The same holds for chequeNo, location and uTRNumber.
 */
@SerializedName("BranchCode")
@Expose
private Object branchCode;
@SerializedName("ChequeNo")
@Expose
private Object chequeNo;
@SerializedName("TransactionNo")
@Expose
private String transactionNo;
@SerializedName("Location")
@Expose
private Object location;
@SerializedName("PaymentDate")
@Expose
private String paymentDate;
@SerializedName("AddDate")
@Expose
private String addDate;
@SerializedName("PaymentTime")
@Expose
private String paymentTime;
/**
 * The field is uTRNumber, while the accessors are getUTRNumber and setUTRNumber. Gson matches the
 * JSON key "UTRNumber" through the annotation, not the field name.
 */
@SerializedName("UTRNumber")
@Expose
private Object uTRNumber;
@SerializedName("TransactionSlip")
@Expose
private String transactionSlip;
@SerializedName("Status")
@Expose
private String status;
/**
 * "HtmlStatus" is stored beside "Status" as a separate string. Nothing here derives one from the
 * other, so both come straight from the payload.
 */
@SerializedName("HtmlStatus")
@Expose
private String htmlStatus;
/**
 * referenceNumber is an Integer, so a JSON value above 2147483647 makes Gson throw rather than
 * wrap around. That failure aborts parsing of the whole record.
 */
@SerializedName("ReferenceNumber")
@Expose
private Integer referenceNumber;
@SerializedName("UserName")
@Expose
private String userName;

public String getUserName() {
return userName;
}

public void setUserName(String userName) {
this.userName = userName;
}

public String getBankName() {
return bankName;
}

public void setBankName(String bankName) {
this.bankName = bankName;
}

public String getPaymentMode() {
return paymentMode;
}

public void setPaymentMode(String paymentMode) {
this.paymentMode = paymentMode;
}

public String getCashType() {
return cashType;
}

public void setCashType(String cashType) {
this.cashType = cashType;
}

public Integer getPaymentAmount() {
return paymentAmount;
}

public void setPaymentAmount(Integer paymentAmount) {
this.paymentAmount = paymentAmount;
}

public Object getUserBankName() {
return userBankName;
}

public void setUserBankName(Object userBankName) {
this.userBankName = userBankName;
}

public Object getBranchName() {
return branchName;
}

public void setBranchName(Object branchName) {
this.branchName = branchName;
}

public Object getBranchCode() {
return branchCode;
}

public void setBranchCode(Object branchCode) {
this.branchCode = branchCode;
}

public Object getChequeNo() {
return chequeNo;
}

public void setChequeNo(Object chequeNo) {
this.chequeNo = chequeNo;
}

public String getTransactionNo() {
return transactionNo;
}

public void setTransactionNo(String transactionNo) {
this.transactionNo = transactionNo;
}

public Object getLocation() {
return location;
}

public void setLocation(Object location) {
this.location = location;
}

public String getPaymentDate() {
return paymentDate;
}

public void setPaymentDate(String paymentDate) {
this.paymentDate = paymentDate;
}

public String getAddDate() {
return addDate;
}

public void setAddDate(String addDate) {
this.addDate = addDate;
}

public String getPaymentTime() {
return paymentTime;
}

public void setPaymentTime(String paymentTime) {
this.paymentTime = paymentTime;
}

public Object getUTRNumber() {
return uTRNumber;
}

public void setUTRNumber(Object uTRNumber) {
this.uTRNumber = uTRNumber;
}

public String getTransactionSlip() {
return transactionSlip;
}

public void setTransactionSlip(String transactionSlip) {
this.transactionSlip = transactionSlip;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getHtmlStatus() {
return htmlStatus;
}

public void setHtmlStatus(String htmlStatus) {
this.htmlStatus = htmlStatus;
}

public Integer getReferenceNumber() {
return referenceNumber;
}

public void setReferenceNumber(Integer referenceNumber) {
this.referenceNumber = referenceNumber;
}

}
