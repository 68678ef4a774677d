/*
 * Pairs a bank name with its "IIN" value as Gson reads them from JSON. @Expose only matters when
 * Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AEPSBankList {

@SerializedName("BankName")
@Expose
private String bankName;
@SerializedName("IIN")
@Expose
private String iIN;

public String getBankName() {
return bankName;
}

public void setBankName(String bankName) {
this.bankName = bankName;
}

public String getIIN() {
return iIN;
}

public void setIIN(String iIN) {
this.iIN = iIN;
}

}
