/*
 * Carries a reply envelope that Gson decodes from the keys RESP_CODE, RESPONSE, RESP_MSG and DATA,
 * each with a plain getter and setter.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRegistrationResponse {

    @SerializedName("RESP_CODE")
    @Expose
    private Integer rESPCODE;
    @SerializedName("RESPONSE")
    @Expose
    private String rESPONSE;
    @SerializedName("RESP_MSG")
    @Expose
    private String rESPMSG;
    /**
     * Typed as Object, so the payload stays in Gson's generic form (a Map, List, String or
     * Double). Reading its fields needs a cast or a second decode.
     */
    @SerializedName("DATA")
    @Expose
    private Object dATA;

    public Integer getRESPCODE() {
        return rESPCODE;
    }

    public void setRESPCODE(Integer rESPCODE) {
        this.rESPCODE = rESPCODE;
    }

    public String getRESPONSE() {
        return rESPONSE;
    }

    public void setRESPONSE(String rESPONSE) {
        this.rESPONSE = rESPONSE;
    }

    public String getRESPMSG() {
        return rESPMSG;
    }

    public void setRESPMSG(String rESPMSG) {
        this.rESPMSG = rESPMSG;
    }

    public Object getDATA() {
        return dATA;
    }

    public void setDATA(Object dATA) {
        this.dATA = dATA;
    }

}
