/*
 * Carries both ResponseStatus and Status, and success is read from ResponseStatus as "1". Data is
 * the list of BillerData fields in the order of the reply, and it is null when the key is missing,
 * so check it before building input fields from it.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The input fields a biller asks for: ResponseStatus "1" and the fields in Data.
 */
public class BillerResponse {
    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("Data")
    @Expose
    private List<BillerData> data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<BillerData> getData() {
        return data;
    }
}
