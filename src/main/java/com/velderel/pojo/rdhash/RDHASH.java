/*
 * Wraps a JSON reply whose upper-case keys map onto these fields, with the nested "DATA" object
 * parsed into an RDHASHDATA. The code, message, response string and nested data are read back only
 * through the getters.
 */
package com.velderel.pojo.rdhash;

import com.google.gson.annotations.SerializedName;

public class RDHASH {
    @SerializedName("RESPONSE")
    private String mRESPONSE;
    /**
     * RESP_CODE is held in a Long wrapper, so it is null rather than 0 when the key is absent, and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;
    @SerializedName("DATA")
    private RDHASHDATA mDATA;

    public RDHASHDATA getDATA() {
        return mDATA;
    }

    public void setDATA(RDHASHDATA dATA) {
        this.mDATA = dATA;
    }

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long rESPCODE) {
        this.mRESPCODE = rESPCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String rESPMSG) {
        this.mRESPMSG = rESPMSG;
    }

    public String getRESPONSE() {
        return mRESPONSE;
    }

    public void setRESPONSE(String rESPONSE) {
        this.mRESPONSE = rESPONSE;
    }

}
