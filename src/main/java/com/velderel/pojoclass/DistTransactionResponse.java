/*
 * Gson target for the transactions report reply, whose Data is a list of DistTransactionDetails.
 * The rows implement Serializable so a whole row can travel in an Intent extra or a Bundle. Every
 * field is a String, so default Java serialization covers the row.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The transactions report: the service transactions (recharge, bill, money transfer, AEPS) of the user's children in a date range.
 */
public class DistTransactionResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * This is null when the Data key is missing, so check it before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<DistTransactionDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DistTransactionDetails> getData() {
        return data;
    }

    /**
     * One service transaction; handed whole to the details screen.
     */
    public static class DistTransactionDetails implements Serializable {
        @SerializedName("OrderId")
        @Expose
        private String orderId;

        @SerializedName("TxnDate")
        @Expose
        private String txnDate;

        @SerializedName("TxnTime")
        @Expose
        private String txnTime;

        @SerializedName("Provider")
        @Expose
        private String provider;

        @SerializedName("CustomerNumber")
        @Expose
        private String customerNumber;

        /**
         * The JSON key RTUsername binds through SerializedName, so renaming the field or its
         * getter leaves the mapping intact.
         */
        @SerializedName("RTUsername")
        @Expose
        private String rTUsername;

        @SerializedName("TxnStatus")
        @Expose
        private String txnStatus;

        @SerializedName("TxnAmount")
        @Expose
        private String txnAmount;

        @SerializedName("OperatorId")
        @Expose
        private String operatorId;

        /**
         * OpeningBalance and ClosingBalance are the figures around the transaction, kept as text
         * and parsed only where needed.
         */
        @SerializedName("OpeningBalance")
        @Expose
        private String openingBalance;

        @SerializedName("ClosingBalance")
        @Expose
        private String closingBalance;

        /**
         * IfscCode, AccountNo and PayMode stay null in any row whose JSON omits them, so display
         * code must allow for null.
         */
        @SerializedName("IfscCode")
        @Expose
        private String ifscCode;

        @SerializedName("AccountNo")
        @Expose
        private String accountNo;

        @SerializedName("PayMode")
        @Expose
        private String payMode;

        public String getOrderId() {
            return orderId;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public String getProvider() {
            return provider;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getRTUsername() {
            return rTUsername;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOpeningBalance() {
            return openingBalance;
        }

        public String getClosingBalance() {
            return closingBalance;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getPayMode() {
            return payMode;
        }
    }
}
