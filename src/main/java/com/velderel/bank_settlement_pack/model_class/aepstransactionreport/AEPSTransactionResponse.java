/*
 * Top-level Gson target for a transaction report: a status code and message, five summary figures,
 * and a list of AEPSTransactionResponseData rows under the Data key. It implements Serializable,
 * as its row type does too, so the whole report can go through Java serialization together. Its
 * toString reaches each row's own toString through the list.
 */
package com.velderel.bank_settlement_pack.model_class.aepstransactionreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSTransactionResponse implements Serializable {

    /**
     * A primitive int: when StatusCode is absent it reads as 0, which a caller cannot tell apart
     * from a real 0.
     */
    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    /**
     * Total and the four figures after it are declared as Object, so Gson picks the runtime type
     * from the JSON: with default settings a number such as 12 becomes the Double 12.0, and a
     * string stays a String. Callers must check the type before casting.
     */
    @SerializedName("Total")
    private Object total;

    @SerializedName("Success")
    private Object success;

    @SerializedName("Pending")
    private Object pending;

    @SerializedName("Failure")
    private Object failure;

    @SerializedName("Reversal")
    private Object reversal;

    /**
     * Null rather than empty when the Data key is missing, so callers iterating it need a null
     * check.
     */
    @SerializedName("Data")
    private List<AEPSTransactionResponseData> data;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public Object getTotal() {
        return total;
    }

    public void setSuccess(Object success) {
        this.success = success;
    }

    public Object getSuccess() {
        return success;
    }

    public void setPending(Object pending) {
        this.pending = pending;
    }

    public Object getPending() {
        return pending;
    }

    public void setFailure(Object failure) {
        this.failure = failure;
    }

    public Object getFailure() {
        return failure;
    }

    public void setReversal(Object reversal) {
        this.reversal = reversal;
    }

    public Object getReversal() {
        return reversal;
    }

    public void setData(List<AEPSTransactionResponseData> data) {
        this.data = data;
    }

    public List<AEPSTransactionResponseData> getData() {
        return data;
    }

    /**
     * Wraps every value in single quotes, so a null field prints as 'null' and data prints as the
     * list's bracketed rows, for example data = '[DataItem{...}]'.
     */
    @Override
    public String toString() {
        return
                "TransactionResponse{" +
                        "statusCode = '" + statusCode + '\'' +
                        ",message = '" + message + '\'' +
                        ",total = '" + total + '\'' +
                        ",success = '" + success + '\'' +
                        ",pending = '" + pending + '\'' +
                        ",failure = '" + failure + '\'' +
                        ",reversal = '" + reversal + '\'' +
                        ",data = '" + data + '\'' +
                        "}";
    }
}
