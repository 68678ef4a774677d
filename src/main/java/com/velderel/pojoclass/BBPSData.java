/*
 * Categoryid is a boxed Integer, so it is null rather than 0 when the key is missing. Compare it
 * with equals, not with ==.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bill-payment category (Electricity, Gas, ...).
 */
public class BBPSData {
    @SerializedName("Categoryid")
    @Expose
    private Integer categoryid;

    @SerializedName("Categoryname")
    @Expose
    private String categoryname;

    public Integer getCategoryid() {
        return categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }
}
