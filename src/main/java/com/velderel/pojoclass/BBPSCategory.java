/*
 * Success is a text match on Status, not a numeric code. Data is parsed into BBPSData items and is
 * null when the key is missing.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bill-payment categories reply: Status "Success" and the categories in Data.
 */
public class BBPSCategory {
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Data")
    @Expose
    private List<BBPSData> data;

    public String getStatus() {
        return status;
    }

    public List<BBPSData> getData() {
        return data;
    }
}
