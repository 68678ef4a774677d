/*
 * Gson target for a statement report reply: StatusCode and Message give the outcome, and Data
 * holds StatementsDetails rows. The nested row class is static, so Gson can create rows without an
 * enclosing instance. All values arrive as text and are read only through getters.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The statement report: the wallet records of the user (or of one of its children) in a date range.
 */
public class DistStatementsResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * This is null when the Data key is missing and an empty list when the array is empty, so
     * check for both before showing the list.
     */
    @SerializedName("Data")
    @Expose
    private List<StatementsDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<StatementsDetails> getData() {
        return data;
    }

    /**
     * One wallet record: the amount moved and the balance after it.
     */
    public static class StatementsDetails {
        @SerializedName("OrderId")
        @Expose
        private String orderId;

        @SerializedName("TxnType")
        @Expose
        private String txnType;

        @SerializedName("TxnStatus")
        @Expose
        private String txnStatus;

        /**
         * Date and time come under separate keys. Each stays null if the reply omits it.
         */
        @SerializedName("TxnDate")
        @Expose
        private String txnDate;

        @SerializedName("TxnTime")
        @Expose
        private String txnTime;

        /**
         * Amount and ClosingBal are both text, so parse them before comparing or totalling them.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;

        @SerializedName("ClosingBal")
        @Expose
        private String closingBal;

        @SerializedName("NarrationText")
        @Expose
        private String narrationText;

        /**
         * UserDetails is a single string, not an object, so Gson reads it straight into this
         * field.
         */
        @SerializedName("UserDetails")
        @Expose
        private String userDetails;

        public String getOrderId() {
            return orderId;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getClosingBal() {
            return closingBal;
        }

        public String getNarrationText() {
            return narrationText;
        }

        public String getUserDetails() {
            return userDetails;
        }
    }
}
