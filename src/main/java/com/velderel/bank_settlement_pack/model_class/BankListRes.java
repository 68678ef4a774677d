/*
 * Gson fills these three fields from the reply JSON. There are only getters, so the object is
 * read-only once parsed.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getBankList: StatusCode 1 with the user's settlement banks in Data, else a Message.
 */
public class BankListRes {
    /**
     * A primitive int, so a reply that omits StatusCode reads as 0, never as null.
     */
    @SerializedName("StatusCode")
    @Expose
    private int statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private BankListRequestData data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public BankListRequestData getData() {
        return data;
    }
}
