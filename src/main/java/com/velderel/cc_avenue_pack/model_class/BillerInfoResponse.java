/*
 * Gson model for a biller-info reply, mapping the responseCode, biller and errorInfo keys to
 * fields. A key absent from the JSON leaves its field null. No toString is defined, so printing an
 * instance shows only the class name and hash.
 */
package com.velderel.cc_avenue_pack.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velderel.cc_avenue_pack.new_modelclass.Biller;

public class BillerInfoResponse {

    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("biller")
    @Expose
    private Biller biller;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: a map for a JSON object, a
     * list for an array, a Double for a number.
     */
    @SerializedName("errorInfo")
    @Expose
    private Object errorInfo;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public Biller getBiller() {
        return biller;
    }

    public void setBiller(Biller biller) {
        this.biller = biller;
    }

    public Object getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(Object errorInfo) {
        this.errorInfo = errorInfo;
    }

}
