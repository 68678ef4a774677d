/*
 * One row of a transaction report as Gson reads it from an element of the Data array: provider and
 * service, reference and order ids, dates and times, customer and account details, amounts, status
 * and balances. It holds values only; amounts stay as strings, and no total is computed or checked
 * here. Its toString renders every field in declaration order and is what
 * AEPSTransactionResponse's toString prints for each row.
 */
package com.velderel.bank_settlement_pack.model_class.aepstransactionreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AEPSTransactionResponseData implements Serializable {

    @SerializedName("Provider")
    private String provider;

    @SerializedName("ServiceType")
    private String serviceType;

    @SerializedName("RefId")
    private String refId;

    /**
     * OrderId, ServiceId and OperatorId are primitive ints: a missing or JSON null key leaves 0. A
     * value such as "12A", or a number past the int range such as 3000000000, makes Gson throw a
     * JsonSyntaxException for the whole response.
     */
    @SerializedName("OrderId")
    private int orderId;

    /**
     * Date and time arrive as separate raw strings; nothing here joins or parses them.
     */
    @SerializedName("TxnDate")
    private String txnDate;

    @SerializedName("TxnTime")
    private String txnTime;

    /**
     * UpdateOn and UpdateOnTime follow the same split as TxnDate and TxnTime.
     */
    @SerializedName("UpdateOn")
    private String updateOn;

    @SerializedName("UpdateOnTime")
    private String updateOnTime;

    /**
     * CustomerNumber and AccountNo are strings, which keeps any leading zeros that a numeric type
     * would drop.
     */
    @SerializedName("CustomerNumber")
    private String customerNumber;

    @SerializedName("IfscCode")
    private String ifscCode;

    @SerializedName("AccountNo")
    private String accountNo;

    @SerializedName("PayMode")
    private String payMode;

    /**
     * TxnAmount through TotalAmount are strings, so any sum needs parsing first: "100.00" and
     * "2.50" give 102.5 once parsed, but concatenated they give "100.002.50". TotalAmount is only
     * stored, never derived from the other amounts.
     */
    @SerializedName("TxnAmount")
    private String txnAmount;

    @SerializedName("Charges")
    private String charges;

    @SerializedName("Margin")
    private String margin;

    /**
     * gST and tDS start in lower case while their getters and setters use GST and TDS; Gson maps
     * by the SerializedName keys, so renaming a field leaves the JSON mapping unchanged.
     */
    @SerializedName("GST")
    private String gST;

    @SerializedName("TDS")
    private String tDS;

    @SerializedName("TotalAmount")
    private String totalAmount;

    @SerializedName("TxnStatus")
    private String txnStatus;

    @SerializedName("Reason")
    private String reason;

    /**
     * uTRNo follows the same naming pattern; its JSON key is UTRNo.
     */
    @SerializedName("UTRNo")
    private String uTRNo;

    @SerializedName("ServiceId")
    private int serviceId;

    @SerializedName("OperatorId")
    private int operatorId;

    /**
     * OpeningBalance and ClosingBalance are strings too; no code here ties ClosingBalance to
     * OpeningBalance and the amounts.
     */
    @SerializedName("OpeningBalance")
    private String openingBalance;

    @SerializedName("ClosingBalance")
    private String closingBalance;

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRefId() {
        return refId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOnTime(String updateOnTime) {
        this.updateOnTime = updateOnTime;
    }

    public String getUpdateOnTime() {
        return updateOnTime;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public String getCharges() {
        return charges;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getMargin() {
        return margin;
    }

    public void setGST(String gST) {
        this.gST = gST;
    }

    public String getGST() {
        return gST;
    }

    public void setTDS(String tDS) {
        this.tDS = tDS;
    }

    public String getTDS() {
        return tDS;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setUTRNo(String uTRNo) {
        this.uTRNo = uTRNo;
    }

    public String getUTRNo() {
        return uTRNo;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    /**
     * Output begins with DataItem and lists all 25 fields in declaration order, each
     * single-quoted. Ints print their number, so an absent OrderId shows as orderId = '0', and an
     * absent string shows as 'null'.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "provider = '" + provider + '\'' +
                        ",serviceType = '" + serviceType + '\'' +
                        ",refId = '" + refId + '\'' +
                        ",orderId = '" + orderId + '\'' +
                        ",txnDate = '" + txnDate + '\'' +
                        ",txnTime = '" + txnTime + '\'' +
                        ",updateOn = '" + updateOn + '\'' +
                        ",updateOnTime = '" + updateOnTime + '\'' +
                        ",customerNumber = '" + customerNumber + '\'' +
                        ",ifscCode = '" + ifscCode + '\'' +
                        ",accountNo = '" + accountNo + '\'' +
                        ",payMode = '" + payMode + '\'' +
                        ",txnAmount = '" + txnAmount + '\'' +
                        ",charges = '" + charges + '\'' +
                        ",margin = '" + margin + '\'' +
                        ",gST = '" + gST + '\'' +
                        ",tDS = '" + tDS + '\'' +
                        ",totalAmount = '" + totalAmount + '\'' +
                        ",txnStatus = '" + txnStatus + '\'' +
                        ",reason = '" + reason + '\'' +
                        ",uTRNo = '" + uTRNo + '\'' +
                        ",serviceId = '" + serviceId + '\'' +
                        ",operatorId = '" + operatorId + '\'' +
                        ",openingBalance = '" + openingBalance + '\'' +
                        ",closingBalance = '" + closingBalance + '\'' +
                        "}";
    }
}
