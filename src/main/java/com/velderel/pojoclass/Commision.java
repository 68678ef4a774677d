/*
 * Gson target for a reply whose StatusCode and Message give the outcome and whose Data holds
 * CommissionData rows. Gson fills the private fields by reflection, and the getters are the only
 * way to read them.
 */
package com.velderel.pojoclass;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The commission margins of the user's scheme, or the commission that the user earned in a date range.
 */
public class Commision {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * This stays null when the reply has no Data key, so check it before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<CommissionData> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CommissionData> getData() {
        return data;
    }
}
