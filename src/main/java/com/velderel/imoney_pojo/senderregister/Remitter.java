/*
 * Gson-mapped remitter nested in SenderRegisResponseData; its id and verification flag stay
 * exactly the strings the JSON sends and are not parsed.
 */
package com.velderel.imoney_pojo.senderregister;

import com.google.gson.annotations.SerializedName;

public class Remitter {

    @SerializedName("id")
    private String mId;
    @SerializedName("is_verified")
    private String mIsVerified;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIsVerified() {
        return mIsVerified;
    }

    public void setIsVerified(String isVerified) {
        mIsVerified = isVerified;
    }

}
