/*
 * Gson fills four strings from the rs, desc, validity and last_update keys. The amount stays a
 * string, so callers parse it before doing arithmetic. G reuses all of these fields by extending
 * this class.
 */
package com.velderel.pojo.mobileplan;

import com.google.gson.annotations.SerializedName;

/**
 * A recharge plan of a talk-time kind (top-up, full talk-time, SMS, combo, rate cutter). Amount in rupees.
 */
public class TOPUP {
    @SerializedName("rs")
    private String rs;

    @SerializedName("desc")
    private String desc;

    @SerializedName("validity")
    private String validity;

    @SerializedName("last_update")
    private String lastUpdate;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
