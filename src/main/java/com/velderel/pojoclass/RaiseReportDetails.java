/*
 * Gson target for one element of TicketReportResponse's Data list. Every key maps to a String
 * field that is null when the JSON omits it.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One raised ticket: its subject and message, status, dates and the reply once there is one.
 */
public class RaiseReportDetails {
    /**
     * Here Message is the ticket's own text, not a reply status as in the response classes.
     */
    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Subject")
    @Expose
    private String subject;

    @SerializedName("UserName")
    @Expose
    private String userName;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * AddDate is raw server text. ConvertDate can split it if it matches SERVER_FORMAT and
     * otherwise shows it unchanged.
     */
    @SerializedName("AddDate")
    @Expose
    private String addDate;

    /**
     * Response and ResponseDate are read separately from Status, so check them for null or empty
     * before display.
     */
    @SerializedName("Response")
    @Expose
    private String response;

    @SerializedName("ResponseDate")
    @Expose
    private String responseDate;

    @SerializedName("TxnID")
    @Expose
    private String txnID;

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserName() {
        return userName;
    }

    public String getStatus() {
        return status;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getResponse() {
        return response;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public String getTxnID() {
        return txnID;
    }
}
