/*
 * Gson target for bill fetch and bill payment replies, with StatusCode, Message and Remarks beside
 * a single BillData object. The nested class is static so Gson can build it on its own. Every
 * value, amounts and dates included, arrives as text.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fetched bill (StatusCode "1", Message and the bill in Data), also the reply of a bill payment.
 */
public class GetBillResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Remarks is a separate key from Message, and either one may be null.
     */
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("Data")
    @Expose
    private BillData data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getRemarks() {
        return remarks;
    }

    public BillData getData() {
        return data;
    }

    /**
     * Keys such as Customername and Dueamount must match the JSON spelling exactly, because Gson
     * matches names case-sensitively.
     */
    public static class BillData {
        @SerializedName("Customername")
        @Expose
        private String customername;

        @SerializedName("Billdate")
        @Expose
        private String billdate;

        @SerializedName("Duedate")
        @Expose
        private String duedate;

        /**
         * The due amount is text, so parse it before comparing it with an entered amount.
         */
        @SerializedName("Dueamount")
        @Expose
        private String dueamount;

        @SerializedName("Billnumber")
        @Expose
        private String billnumber;

        @SerializedName("ReferenceId")
        @Expose
        private String referenceId;

        public String getCustomername() {
            return customername;
        }

        public String getBilldate() {
            return billdate;
        }

        public String getDuedate() {
            return duedate;
        }

        public String getDueamount() {
            return dueamount;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public String getReferenceId() {
            return referenceId;
        }
    }
}
