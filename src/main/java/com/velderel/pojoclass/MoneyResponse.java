/*
 * Carries a reply that Gson decodes into an Integer Status, a Message, an Integer TransactionRef
 * and a separate string StatusCode, each with its own getter and setter.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyResponse {

    @SerializedName("Status")
    @Expose
    private Integer Status;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("TransactionRef")
    @Expose
    private Integer TransactionRef;
    /**
     * Has package access rather than private, so classes in this package can read or set it
     * directly. Gson still maps it, and it is a different key from the Integer Status.
     */
    @SerializedName("StatusCode")
    @Expose
    String StatusCode;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setTransactionRef(Integer TransactionRef) {
        this.TransactionRef = TransactionRef;
    }

    public Integer getTransactionRef() {
        return TransactionRef;
    }

}
