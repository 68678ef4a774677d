/*
 * Holds two balances and a user name parsed from JSON. Both balances arrive as strings, so
 * arithmetic needs parsing first, and a non-numeric value fails at that step, not during Gson
 * parsing.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceData {
/**
 * This field keeps the JSON key's capitals, AEPSBalance, so its setter needs this. to tell the
 * field from the same-named parameter.
 */
@SerializedName("AEPSBalance")
@Expose
private String AEPSBalance;

@SerializedName("MainBalance")
@Expose
private String mainBalance;

@SerializedName("UserName")
@Expose
private String userName;

public String getAEPSBalance() {
return AEPSBalance;
}

public void setAEPSBalance(String AEPSBalance) {
this.AEPSBalance = AEPSBalance;
}

public String getUserName() {
return userName;
}

public void setUserName(String userName) {
this.userName = userName;
}

public String getMainBalance() {
return mainBalance;
}

public void setMainBalance(String mainBalance) {
this.mainBalance = mainBalance;
}

}
