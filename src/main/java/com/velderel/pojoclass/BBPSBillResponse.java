/*
 * StatusCode is a String here, so it is compared with "1" as text. Data is an untyped Object, so
 * Gson leaves it as maps, lists or primitives that callers must cast or re-serialise.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of a bill payment or a recharge: StatusCode "1" on success, Message, and the order in Data.
 */
public class BBPSBillResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Data")
    @Expose
    private Object data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
