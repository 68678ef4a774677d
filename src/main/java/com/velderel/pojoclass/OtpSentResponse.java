/*
 * Base Gson target for replies that carry only StatusCode and Message. Its subclasses add no
 * fields, and Gson fills these inherited private fields when it deserializes a subclass.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * StatusCode "0" is a failure; Message is shown either way.
 */
public class OtpSentResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
