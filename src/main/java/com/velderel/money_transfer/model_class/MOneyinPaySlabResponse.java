/*
 * Gson reads the reply in two levels. The outer object has ResponseCode, Remarks and Data, and
 * that Data is itself an object whose own "Data" key holds the slab list next to TotalAmount.
 * ResponseCode and TotalAmount are strings, so any arithmetic needs parsing first.
 */
package com.velderel.money_transfer.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the slab call: the amount split into slabs with their charges, and the total to pay.
 */
public class MOneyinPaySlabResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private SlabData data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public SlabData getData() {
        return data;
    }

    /**
     * Declared static, so Gson can create it without an enclosing MOneyinPaySlabResponse instance.
     */
    public static class SlabData {
        @SerializedName("Data")
        @Expose
        private List<SurchargeData> data;
        @SerializedName("TotalAmount")
        @Expose
        private String totalAmount;

        public List<SurchargeData> getData() {
            return data;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
