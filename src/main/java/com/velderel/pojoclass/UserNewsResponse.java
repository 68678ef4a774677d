/*
 * Gson target for the news reply. Data is a single String, not an object, holding markup that is
 * meant to be rendered as HTML.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The news line: ResponseStatus "1" and the news as HTML in Data.
 */
public class UserNewsResponse {
    /**
     * ResponseStatus is text, so compare it with equals.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;

    @SerializedName("Data")
    @Expose
    private String data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getData() {
        return data;
    }
}
