/*
 * Gson fills Status and the Data array of banks. getData returns the parsed list itself, which
 * EzBankListAdapter can show directly, and it is null when Data is missing.
 */
package com.velderel.money_transfer_ez.pojo.master_ifsc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bank master list.
 */
public class MasterIfsc {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private List<MasterIFSCData> data;

    public String getStatus() {
        return status;
    }

    public List<MasterIFSCData> getData() {
        return data;
    }
}
