/*
 * Holds the nested "DATA" object of RDHASH as three strings under the keys "reqUrl", "wadh" and
 * "pidOpt". Gson leaves each one null when it is absent, and the setters let the same values be
 * set by hand.
 */
package com.velderel.pojo.rdhash;

import com.google.gson.annotations.SerializedName;

public class RDHASHDATA {

    @SerializedName("reqUrl")
    private String mReqUrl;
    @SerializedName("wadh")
    private String mWadh;
    @SerializedName("pidOpt")
    private String mPidOpt;

    public String getPidOpt() {
        return mPidOpt;
    }

    public void setPidOpt(String pidOpt) {
        this.mPidOpt = pidOpt;
    }

    public String getReqUrl() {
        return mReqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.mReqUrl = reqUrl;
    }

    public String getWadh() {
        return mWadh;
    }

    public void setWadh(String wadh) {
        this.mWadh = wadh;
    }

}
