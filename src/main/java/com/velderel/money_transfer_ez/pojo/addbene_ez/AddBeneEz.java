/*
 * Unlike most replies here, this one has no Status key, so success is read from ResponseStatus,
 * which is kept as a String. A key missing from the reply leaves its getter returning null.
 */
package com.velderel.money_transfer_ez.pojo.addbene_ez;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a beneficiary: ResponseStatus "1" when added.
 */
public class AddBeneEz {
    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private String data;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getData() {
        return data;
    }
}
