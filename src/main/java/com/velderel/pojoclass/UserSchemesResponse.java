/*
 * Gson target for the scheme list reply, where ResponseStatus, Status and Remarks give the
 * outcome. Data is a list of SchemeData, a class with no fields, so Gson builds one empty object
 * per element and drops that element's keys.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getUserSchemes: ResponseStatus "0" on failure with Status and Remarks, else the schemes in Data.
 */
public class UserSchemesResponse {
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
    private List<SchemeData> data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<SchemeData> getData() {
        return data;
    }
}
