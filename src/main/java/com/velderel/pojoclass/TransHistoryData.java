/*
 * Gson target for one element of RechargeHistory's Data list. It implements Serializable so a row
 * can be placed whole in an Intent, and since every field is a String, default Java serialization
 * covers it. No serialVersionUID is declared, so the default one comes from the class shape and
 * changes when fields are added or removed.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One order of the history (a recharge or a bill payment); handed to TransactionDetails as an extra.
 */
public class TransHistoryData implements Serializable {
    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("OperatorName")
    @Expose
    private String operatorName;

    @SerializedName("Number")
    @Expose
    private String number;

    @SerializedName("Amount")
    @Expose
    private String amount;

    /**
     * OpeningBalance and Balance are separate keys, both kept as text and parsed only where
     * figures are needed.
     */
    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;

    @SerializedName("Balance")
    @Expose
    private String balance;

    @SerializedName("RechargeMode")
    @Expose
    private String rechargeMode;

    /**
     * RechargeDate is raw server text. ConvertDate.getDate and getTime reformat it when it matches
     * SERVER_FORMAT and otherwise show it as it came.
     */
    @SerializedName("RechargeDate")
    @Expose
    private String rechargeDate;

    @SerializedName("OptID")
    @Expose
    private String optID;

    /**
     * Image is kept as the raw string from the reply.
     */
    @SerializedName("Image")
    @Expose
    private String image;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * IfscCode, AccountNo and PayType stay null for rows whose JSON omits them, so readers must
     * allow for null.
     */
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;

    @SerializedName("AccountNo")
    @Expose
    private String accountNo;

    @SerializedName("PayType")
    @Expose
    private String payType;

    public String getId() {
        return id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public String getOptID() {
        return optID;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getPayType() {
        return payType;
    }
}
