/*
 * Holds the three strings pidOpt, reqUrl and wadh from the DATA object inside RDHASH, each stored
 * as decoded.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.SerializedName;

public class RDHASHDATA {
    @SerializedName("pidOpt")
    private String mPidOpt;

    @SerializedName("reqUrl")
    private String mReqUrl;

    @SerializedName("wadh")
    private String mWadh;

    public String getPidOpt() {
        return mPidOpt;
    }

    public void setPidOpt(String pidOpt) {
        mPidOpt = pidOpt;
    }

    public String getReqUrl() {
        return mReqUrl;
    }

    public void setReqUrl(String reqUrl) {
        mReqUrl = reqUrl;
    }

    public String getWadh() {
        return mWadh;
    }

    public void setWadh(String wadh) {
        mWadh = wadh;
    }
}
