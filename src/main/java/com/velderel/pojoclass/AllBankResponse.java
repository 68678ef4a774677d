/*
 * Holds one bank entry from JSON: its name, its "IfscCode" and three flags for "IsDown",
 * "IsImpsAllow" and "IsNeftAllow". Each flag is a Boolean that is null rather than false when its
 * key is missing.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllBankResponse {

@SerializedName("BankName")
@Expose
private String bankName;
@SerializedName("IfscCode")
@Expose
private String ifscCode;
/**
 * Because the flags are Boolean wrappers, a test like if (getIsDown()) throws NullPointerException
 * on a missing key. Boolean.TRUE.equals(getIsDown()) instead treats a missing key as false.
 */
@SerializedName("IsDown")
@Expose
private Boolean isDown;
@SerializedName("IsImpsAllow")
@Expose
private Boolean isImpsAllow;
@SerializedName("IsNeftAllow")
@Expose
private Boolean isNeftAllow;

public String getBankName() {
return bankName;
}

public void setBankName(String bankName) {
this.bankName = bankName;
}

public String getIfscCode() {
return ifscCode;
}

public void setIfscCode(String ifscCode) {
this.ifscCode = ifscCode;
}

public Boolean getIsDown() {
return isDown;
}

public void setIsDown(Boolean isDown) {
this.isDown = isDown;
}

public Boolean getIsImpsAllow() {
return isImpsAllow;
}

public void setIsImpsAllow(Boolean isImpsAllow) {
this.isImpsAllow = isImpsAllow;
}

public Boolean getIsNeftAllow() {
return isNeftAllow;
}

public void setIsNeftAllow(Boolean isNeftAllow) {
this.isNeftAllow = isNeftAllow;
}

}
