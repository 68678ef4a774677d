/*
 * Gson target with no status key. A non-null Data list of RaiseReportDetails is the only sign of
 * results; when Data is null, read Message instead.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's raised tickets between two dates; Data is null and Message says why when there are none.
 */
public class TicketReportResponse {
    @SerializedName("Data")
    @Expose
    private List<RaiseReportDetails> data;

    @SerializedName("Message")
    @Expose
    private String message;

    public List<RaiseReportDetails> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
