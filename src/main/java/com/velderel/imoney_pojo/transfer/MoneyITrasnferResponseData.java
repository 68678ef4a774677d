/*
 * Holds one record of a money-transfer response as Gson fills it. Gson matches each JSON key in
 * @SerializedName to its field exactly and case-sensitively. The record mixes lower-case transfer
 * keys (account, beneficiary, bank, IFSC code, pay type, sender) with capitalised keys such as Id,
 * Number, OPTID, Status, ReceiptId, ServiceCharge and Amount. There is no logic beyond getters and
 * setters. Every value is whatever the server sent, or null when that key was absent.
 */
package com.velderel.imoney_pojo.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyITrasnferResponseData {

    @SerializedName("accountno")
    @Expose
    private String accountno;
    @SerializedName("benename")
    @Expose
    private String benename;
    @SerializedName("bankname")
    @Expose
    private String bankname;

    @SerializedName("ifsccode")
    @Expose
    private String ifsccode;
    @SerializedName("paytype")
    @Expose
    private String paytype;
    @SerializedName("sendername")
    @Expose
    private String sendername;

    /**
     * Numeric fields are boxed as Integer or Double, so a missing key leaves null rather than
     * zero. Callers that unbox into int or double must check for null first.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("Number")
    @Expose
    private String number;
    /**
     * The field is named oPTID, with a lower-case o. Its accessors are getOPTID and setOPTID, and
     * Gson binds it through the OPTID key, not through the field name.
     */
    @SerializedName("OPTID")
    @Expose
    private String oPTID;
    @SerializedName("Operator")
    @Expose
    private String operator;
    /**
     * RechargeDate arrives and stays as plain text; no date parsing happens here.
     */
    @SerializedName("RechargeDate")
    @Expose
    private String rechargeDate;
    @SerializedName("ServiceId")
    @Expose
    private Integer serviceId;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ReceiptId")
    @Expose
    private Integer receiptId;
    @SerializedName("ServiceCharge")
    @Expose
    private Double serviceCharge;
    /**
     * Amount and ServiceCharge bind as Double, so a JSON number such as 5000 reads back as 5000.0.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The operator
     */
    public String getOperator() {
        return operator;
    }

    /**
     * @param operator The Operator
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * @return The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number The Number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * @return The amount
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * @param amount The Amount
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * @return The oPTID
     */
    public String getOPTID() {
        return oPTID;
    }

    /**
     * @param oPTID The OPTID
     */
    public void setOPTID(String oPTID) {
        this.oPTID = oPTID;
    }

    /**
     * @return The rechargeDate
     */
    public String getRechargeDate() {
        return rechargeDate;
    }

    /**
     * @param rechargeDate The RechargeDate
     */
    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    /**
     * @return The serviceId
     */
    public Integer getServiceId() {
        return serviceId;
    }

    /**
     * @param serviceId The ServiceId
     */
    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The receiptId
     */
    public Integer getReceiptId() {
        return receiptId;
    }

    /**
     * @param receiptId The ReceiptId
     */
    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    /**
     * @return The serviceCharge
     */
    public Double getServiceCharge() {
        return serviceCharge;
    }

    /**
     * @param serviceCharge The ServiceCharge
     */
    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getBenename() {
        return benename;
    }

    public void setBenename(String benename) {
        this.benename = benename;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }
}
