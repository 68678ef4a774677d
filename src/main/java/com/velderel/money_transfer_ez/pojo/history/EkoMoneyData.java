/*
 * Holds one history row as Gson parses it from the array returned by
 * getTransactionHistory_Easy_Pay. Every field is a String, including Amount and AddDate, so
 * callers must parse them before doing sums or sorting. The class implements Serializable, so a
 * whole row can be put into an Intent or Bundle extra.
 */
package com.velderel.money_transfer_ez.pojo.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One transfer of the history: Param1 receiver, Param2 account, Param5 bank, URL the mode ("58" IMPS, "127" NEFT).
 */
public class EkoMoneyData implements Serializable {
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("AddDate")
    @Expose
    private String addDate;
    @SerializedName("AckNo")
    @Expose
    private String ackNo;
    @SerializedName("RemitterCode")
    @Expose
    private String remitterCode;
    @SerializedName("BeneficiaryCode")
    @Expose
    private String beneficiaryCode;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The URL key carries the mode code, not an address, so display code should map it to a label.
     * Codes other than the two documented ones need their own handling.
     */
    @SerializedName("URL")
    @Expose
    private String url;
    /**
     * Only Param1, Param2 and Param5 are mapped. Gson ignores any other ParamN keys present in the
     * reply.
     */
    @SerializedName("Param1")
    @Expose
    private String param1;
    @SerializedName("Param2")
    @Expose
    private String param2;
    @SerializedName("Param5")
    @Expose
    private String param5;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    /**
     * This is the reference that the status and refund calls take as TranRefNo, so a history row
     * can start a status check or a refund.
     */
    @SerializedName("TranRefNo")
    @Expose
    private String tranRefNo;

    public String getAmount() {
        return amount;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getAckNo() {
        return ackNo;
    }

    public String getRemitterCode() {
        return remitterCode;
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public String getStatus() {
        return status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getURL() {
        return url;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getParam5() {
        return param5;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getTranRefNo() {
        return tranRefNo;
    }
}
