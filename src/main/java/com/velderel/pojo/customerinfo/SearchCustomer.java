package com.velderel.pojo.customerinfo;

import com.google.gson.annotations.SerializedName;

/**
 * This is the top-level customer search response. DATA, RESP_CODE and RESP_MSG are each null when
 * their key is absent, so check getDATA() and getRESPCODE() before use.
 */
public class SearchCustomer {

@SerializedName("DATA")
private DATA mDATA;
@SerializedName("RESP_CODE")
private Long mRESPCODE;
@SerializedName("RESP_MSG")
private String mRESPMSG;

/**
*
* @return
* The dATA
*/
public DATA getDATA() {
return mDATA;
}

/**
*
* @param dATA
* The DATA
*/
public void setDATA(DATA dATA) {
this.mDATA = dATA;
}

/**
*
* @return
* The rESPCODE
*/
public Long getRESPCODE() {
return mRESPCODE;
}

/**
*
* @param rESPCODE
* The RESP_CODE
*/
public void setRESPCODE(Long rESPCODE) {
this.mRESPCODE = rESPCODE;
}

/**
*
* @return
* The rESPMSG
*/
public String getRESPMSG() {
return mRESPMSG;
}

/**
*
* @param rESPMSG
* The RESP_MSG
*/
public void setRESPMSG(String rESPMSG) {
this.mRESPMSG = rESPMSG;
}

}
