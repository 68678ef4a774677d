/*
 * Gson fills the three figures of one slab as the strings in the reply. Nothing here checks that
 * Amount plus ServiceCharge equals Total, and each stays null if its key is absent.
 */
package com.velderel.money_transfer.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slab of a transfer: its amount, service charge and total.
 */
public class SurchargeData {

    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("ServiceCharge")
    @Expose
    private String serviceCharge;
    @SerializedName("Total")
    @Expose
    private String total;

    public String getAmount() {
        return amount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getTotal() {
        return total;
    }
}
