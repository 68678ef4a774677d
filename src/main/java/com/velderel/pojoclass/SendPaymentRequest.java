/*
 * Holds a payment submission as a Gson-mapped object, with bank details, payment details and user
 * credentials that are each written and read through a getter/setter pair. Every field carries
 * @Expose and a @SerializedName, so the JSON keys stay fixed however the Java names are written.
 * Nothing is validated, parsed or converted here, so amounts, dates and times travel as the
 * strings they were set to. TransactionSlip is the one field that is not a String: it holds an
 * OkHttp RequestBody.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

/**
 * Plain mutable holder with a default constructor. Build one, call the setters a caller needs,
 * then hand the object to the serializer; any field left unset stays null.
 */
public class SendPaymentRequest {
    @Expose
    @SerializedName("BankName")
    private String BankName;

    @Expose
    @SerializedName("BranchCode")
    private String BranchCode;

    @Expose
    @SerializedName("BranchName")
    private String BranchName;

    @Expose
    @SerializedName("CashType")
    private String CashType;

    @Expose
    @SerializedName("ChequeNo")
    private String ChequeNo;

    @Expose
    @SerializedName("Location")
    private String Location;

    @Expose
    @SerializedName("Password")
    private String Password;

    /**
     * The amount is kept as text, so no rounding or number format is applied here. A value set as
     * "1500.50" goes out exactly as "1500.50".
     */
    @Expose
    @SerializedName("PaymentAmount")
    private String PaymentAmount;

    /**
     * Date and time are separate strings with no enforced format; whatever pattern the caller uses
     * reaches the JSON unchanged.
     */
    @Expose
    @SerializedName("PaymentDate")
    private String PaymentDate;

    @Expose
    @SerializedName("PaymentMode")
    private String PaymentMode;

    @Expose
    @SerializedName("PaymentTime")
    private String PaymentTime;

    @Expose
    @SerializedName("TransactionNo")
    private String TransactionNo;

    /**
     * Typed as an OkHttp RequestBody rather than a String, so this field does not serialize as
     * plain text like its neighbours.
     */
    @Expose
    @SerializedName("TransactionSlip")
    private RequestBody TransactionSlip;

    @Expose
    @SerializedName("UTRNumber")
    private String UTRNumber;

    @Expose
    @SerializedName("UserBankName")
    private String UserBankName;

    @Expose
    @SerializedName("UserName")
    private String UserName;

    /**
     * Each getter returns the raw field, which is null until its setter runs. With default Gson
     * settings, null fields are left out of the JSON.
     */
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getCashType() {
        return CashType;
    }

    public void setCashType(String cashType) {
        CashType = cashType;
    }

    public String getUserBankName() {
        return UserBankName;
    }

    public void setUserBankName(String userBankName) {
        UserBankName = userBankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public void setChequeNo(String chequeNo) {
        ChequeNo = chequeNo;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }

    public String getUTRNumber() {
        return UTRNumber;
    }

    /**
     * The parameter has the same name as the field, so "this." is required; without it the line
     * would assign the parameter to itself and leave the field null.
     */
    public void setUTRNumber(String UTRNumber) {
        this.UTRNumber = UTRNumber;
    }

    public RequestBody getTransactionSlip() {
        return TransactionSlip;
    }

    public void setTransactionSlip(RequestBody transactionSlip) {
        TransactionSlip = transactionSlip;
    }
}
