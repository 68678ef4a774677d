/*
 * Gson wrapper whose only content is the nested "remitter" object, mapped to the Remitter class of
 * this package.
 */
package com.velderel.imoney_pojo.senderregister;

import com.google.gson.annotations.SerializedName;

public class SenderRegisResponseData {

    @SerializedName("remitter")
    private Remitter mRemitter;

    public Remitter getRemitter() {
        return mRemitter;
    }

    public void setRemitter(Remitter remitter) {
        mRemitter = remitter;
    }

}
