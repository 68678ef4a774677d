/*
 * Gson-mapped pair of strings read from the "imps" and "neft" keys and nested in RemitterLimit;
 * each stays null when its key is absent.
 */
package com.velderel.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

public class Mode {

    @SerializedName("imps")
    private String mImps;
    @SerializedName("neft")
    private String mNeft;

    public String getImps() {
        return mImps;
    }

    public void setImps(String imps) {
        mImps = imps;
    }

    public String getNeft() {
        return mNeft;
    }

    public void setNeft(String neft) {
        mNeft = neft;
    }

}
