/*
 * Gson fills this from a JSON object, putting the "rs" key in mAmount and "desc" in mDetails. Both
 * stay as strings, so no numeric parsing happens here.
 */
package com.velderel.pojo.mobile_roffer;

import com.google.gson.annotations.SerializedName;

public class MobileROfferResponse_Data {

    @SerializedName("rs")
    private String mAmount;
    @SerializedName("desc")
    private String mDetails;

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
    }

    public String getDetails() {
        return mDetails;
    }

    public void setDetails(String details) {
        this.mDetails = details;
    }

}
