/*
 * Gson-mapped response holding the single string read from the JSON key "Beneid"; the field is
 * null when that key is absent.
 */
package com.velderel.imoney_pojo.beneregi;

import com.google.gson.annotations.SerializedName;

public class BeneRegiResponseData {

    @SerializedName("Beneid")
    private String mBeneid;

    public String getBeneid() {
        return mBeneid;
    }

    public void setBeneid(String beneid) {
        mBeneid = beneid;
    }

}
