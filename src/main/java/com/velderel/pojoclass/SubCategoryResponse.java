/*
 * Gson target for a biller list reply with three outcome keys, ResponseStatus, Status and Remarks,
 * plus a Data list of SubCategoryData.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The billers of a category: ResponseStatus "1" and the billers in Data.
 */
public class SubCategoryResponse {
    /**
     * ResponseStatus is text, so a success check compares strings. For example,
     * "1".equals(getResponseStatus()) also copes with a null value.
     */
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
    private List<SubCategoryData> data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<SubCategoryData> getData() {
        return data;
    }
}
