/*
 * Outer Gson wrapper whose billerInfoResponse key yields this package's BillerInfoResponse, the
 * variant with @Expose marks, next to an untyped xml value. Reaching the Biller takes
 * getBillerInfoResponse().getBiller(), and either step may return null.
 */
package com.velderel.cc_avenue_pack.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerParameterData {


    @SerializedName("xml")
    @Expose
    private Object xml;
    @SerializedName("billerInfoResponse")
    @Expose
    private BillerInfoResponse billerInfoResponse;

    public Object getXml() {
        return xml;
    }

    public void setXml(Object xml) {
        this.xml = xml;
    }

    public BillerInfoResponse getBillerInfoResponse() {
        return billerInfoResponse;
    }

    public void setBillerInfoResponse(BillerInfoResponse billerInfoResponse) {
        this.billerInfoResponse = billerInfoResponse;
    }

}
