/*
 * Gson target for both transfer reports. StatusCode and Message give the outcome, and Data is a
 * list of PaymentLoadData rows.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment transfer and payment load reports: wallet transfers given or received in a date range.
 */
public class PaymentLoadResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * This is null when the key is missing, and an empty JSON array gives an empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<PaymentLoadData> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentLoadData> getData() {
        return data;
    }
}
