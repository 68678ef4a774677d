/*
 * Wraps a reply that Gson decodes: the DATA key becomes a nested RDHASHDATA, RESP_CODE a Long, and
 * RESP_MSG and RESPONSE plain strings.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.SerializedName;

public class RDHASH {
    /**
     * If DATA is absent or JSON null, this stays null and getDATA returns null. Check it before
     * reading RDHASHDATA's fields.
     */
    @SerializedName("DATA")
    private RDHASHDATA mDATA;

    @SerializedName("RESP_CODE")
    private Long mRESPCODE;

    @SerializedName("RESP_MSG")
    private String mRESPMSG;

    @SerializedName("RESPONSE")
    private String mRESPONSE;

    public RDHASHDATA getDATA() {
        return mDATA;
    }

    public void setDATA(RDHASHDATA data) {
        mDATA = data;
    }

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long respCODE) {
        mRESPCODE = respCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String respMSG) {
        mRESPMSG = respMSG;
    }

    public String getRESPONSE() {
        return mRESPONSE;
    }

    public void setRESPONSE(String respONSE) {
        mRESPONSE = respONSE;
    }

}
