/*
 * Holds one record that Gson decodes from JSON. Each key named in @SerializedName maps onto a
 * field, and each field has a plain getter and setter with no logic between them. Nothing here
 * checks, converts or links the amounts, balances, dates or times; they are kept exactly as
 * decoded.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.SerializedName;

public class CommisionEarnData {
    /**
     * Amounts and balances are boxed Doubles, so fractional JSON numbers decode. A key missing
     * from the JSON leaves its field null, and unboxing that null to double throws.
     */
    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("Commission")
    private Double mCommission;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: null, a String, a
     * Double, a List or a Map.
     */
    @SerializedName("Image")
    private Object mImage;
    @SerializedName("new_bal")
    private Double mNewBal;
    @SerializedName("Number")
    private String mNumber;
    @SerializedName("old_bal")
    private Double mOldBal;
    @SerializedName("OperatorName")
    private String mOperatorName;
    @SerializedName("RTUsername")
    private String mRTUsername;
    /**
     * Date and time come as two separate strings and are never parsed here.
     */
    @SerializedName("RechDate")
    private String mRechDate;
    @SerializedName("RechTime")
    private String mRechTime;
    @SerializedName("RechargeMode")
    private String mRechargeMode;
    @SerializedName("ServiceName")
    private String mServiceName;
    /**
     * A Long takes whole numbers only; a fractional or out-of-range value makes Gson fail the
     * whole decode.
     */
    @SerializedName("Trxnid")
    private Long mTrxnid;

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public Double getCommission() {
        return mCommission;
    }

    public void setCommission(Double commission) {
        mCommission = commission;
    }

    public Object getImage() {
        return mImage;
    }

    public void setImage(Object image) {
        mImage = image;
    }

    public Double getNewBal() {
        return mNewBal;
    }

    public void setNewBal(Double newBal) {
        mNewBal = newBal;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public Double getOldBal() {
        return mOldBal;
    }

    public void setOldBal(Double oldBal) {
        mOldBal = oldBal;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    public String getRTUsername() {
        return mRTUsername;
    }

    public void setRTUsername(String rTUsername) {
        mRTUsername = rTUsername;
    }

    public String getRechDate() {
        return mRechDate;
    }

    public void setRechDate(String rechDate) {
        mRechDate = rechDate;
    }

    public String getRechTime() {
        return mRechTime;
    }

    public void setRechTime(String rechTime) {
        mRechTime = rechTime;
    }

    public String getRechargeMode() {
        return mRechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        mRechargeMode = rechargeMode;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public Long getTrxnid() {
        return mTrxnid;
    }

    public void setTrxnid(Long trxnid) {
        mTrxnid = trxnid;
    }

}
