/*
 * Holds one record that Gson decodes, mapping each JSON key in @SerializedName onto a field with a
 * matching getter and setter. The class does no arithmetic and no checks: amounts, balances, dates
 * and status are kept exactly as decoded. Any key missing from the JSON leaves its field null.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileNumberData {


    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("Number")
    @Expose
    private String number;
    /**
     * Money values here are Integers, unlike the Double amounts in CommisionEarnData. A fractional
     * JSON value such as 10.5 makes Gson throw rather than truncate. A null left by an absent key
     * also throws if unboxed to int.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("OpeningBalance")
    @Expose
    private Integer openingBalance;
    @SerializedName("Balance")
    @Expose
    private Integer balance;
    @SerializedName("Cost")
    @Expose
    private Integer cost;
    /**
     * Also an Integer, so only whole values decode.
     */
    @SerializedName("ChargePer")
    @Expose
    private Integer chargePer;
    @SerializedName("RechargeMode")
    @Expose
    private String rechargeMode;
    /**
     * The recharge date arrives as one unparsed string.
     */
    @SerializedName("RechargeDate")
    @Expose
    private String rechargeDate;
    @SerializedName("OptID")
    @Expose
    private String optID;
    /**
     * A String here, while CommisionEarnData types its Image as Object. A JSON object or array
     * under this key makes Gson throw.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * Free text; no fixed set of values is checked here.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Param2")
    @Expose
    private String param2;
    @SerializedName("PayType")
    @Expose
    private String payType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(Integer openingBalance) {
        this.openingBalance = openingBalance;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Integer getChargePer() {
        return chargePer;
    }

    public void setChargePer(Integer chargePer) {
        this.chargePer = chargePer;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public String getOptID() {
        return optID;
    }

    public void setOptID(String optID) {
        this.optID = optID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

}
