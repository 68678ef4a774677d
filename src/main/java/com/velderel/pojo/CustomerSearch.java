/*
 * Wraps a customer lookup response: RESP_CODE and RESP_MSG describe the outcome, and DATA carries
 * one CustomerData record. Each field stays null when its key is absent, so check DATA before
 * reading from it.
 */
package com.velderel.pojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CustomerSearch {

    @SerializedName("DATA")
    private CustomerData mDATA;
    @SerializedName("RESP_CODE")
    private Long mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;

    public CustomerData getDATA() {
        return mDATA;
    }

    public void setDATA(CustomerData dATA) {
        mDATA = dATA;
    }

    public Long getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(Long rESPCODE) {
        mRESPCODE = rESPCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String rESPMSG) {
        mRESPMSG = rESPMSG;
    }

}
