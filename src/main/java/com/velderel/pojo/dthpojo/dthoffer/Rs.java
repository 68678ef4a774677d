/*
 * Holds four price strings that Gson reads from JSON keys containing spaces, such as "3 MONTHS".
 * @SerializedName is what lets those keys, which are not legal Java identifiers, bind to fields.
 */
package com.velderel.pojo.dthpojo.dthoffer;

import com.google.gson.annotations.SerializedName;

public class Rs {

    @SerializedName("3 MONTHS")
    private String m3MONTHS;
    @SerializedName("6 MONTHS")
    private String m6MONTHS;
    @SerializedName("1 MONTHS")
    private String m1MONTHS;
    /**
     * The key "1 YEAR" binds to mYEAR, whose accessors drop the number, so getYEAR returns the "1
     * YEAR" value.
     */
    @SerializedName("1 YEAR")
    private String mYEAR;

    public String getM3MONTHS() {
        return m3MONTHS;
    }

    public void setM3MONTHS(String m3MONTHS) {
        this.m3MONTHS = m3MONTHS;
    }

    public String getM6MONTHS() {
        return m6MONTHS;
    }

    public void setM6MONTHS(String m6MONTHS) {
        this.m6MONTHS = m6MONTHS;
    }

    public String getM1MONTHS() {
        return m1MONTHS;
    }

    public void setM1MONTHS(String m1MONTHS) {
        this.m1MONTHS = m1MONTHS;
    }

    public String getYEAR() {
        return mYEAR;
    }

    public void setYEAR(String yEAR) {
        this.mYEAR = yEAR;
    }

}
