/*
 * Parses a status envelope made of "ErrorCode", "Remarks", "ResponseCode" and "Status", plus a
 * "Data" array whose elements become BanksDown objects. Gson builds the list from the declared
 * generic type List<BanksDown>. Every value, including the enabled and down flags, is kept as a
 * String.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankDetailsResponse {

@SerializedName("ErrorCode")
@Expose
private String errorCode;
@SerializedName("Remarks")
@Expose
private String remarks;
@SerializedName("ResponseCode")
@Expose
private String responseCode;
@SerializedName("Status")
@Expose
private String status;
@SerializedName("Data")
@Expose
private List<BanksDown> data = null;

public String getResponseCode() {
return responseCode;
}

public void setResponseCode(String responseCode) {
this.responseCode = responseCode;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getRemarks() {
return remarks;
}

public void setRemarks(String remarks) {
this.remarks = remarks;
}

public String getErrorCode() {
return errorCode;
}

public void setErrorCode(String errorCode) {
this.errorCode = errorCode;
}

public List<BanksDown> getData() {
return data;
}

public void setData(List<BanksDown> data) {
this.data = data;
}

/**
 * BanksDown is a non-static inner class, so an instance created in code needs an enclosing
 * BankDetailsResponse, as in response.new BanksDown(). Each of its nine values maps from a
 * snake_case key such as "bank_iin" or "branch_ifsc".
 */
public class BanksDown {

@SerializedName("id")
@Expose
private String id;
@SerializedName("bank_name")
@Expose
private String bankName;
@SerializedName("bank_sort_name")
@Expose
private String bankSortName;
@SerializedName("bank_iin")
@Expose
private String bankIin;
@SerializedName("ifsc_alias")
@Expose
private String ifscAlias;
@SerializedName("branch_ifsc")
@Expose
private String branchIfsc;
/**
 * These three flags arrive as strings, not booleans, so testing one means comparing strings.
 * Calling equals on the field itself throws NullPointerException when its key was absent.
 */
@SerializedName("imps_enabled")
@Expose
private String impsEnabled;
@SerializedName("aeps_enabled")
@Expose
private String aepsEnabled;
@SerializedName("is_down")
@Expose
private String isDown;

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getBankName() {
return bankName;
}

public void setBankName(String bankName) {
this.bankName = bankName;
}

public String getImpsEnabled() {
return impsEnabled;
}

public void setImpsEnabled(String impsEnabled) {
this.impsEnabled = impsEnabled;
}

public String getAepsEnabled() {
return aepsEnabled;
}

public void setAepsEnabled(String aepsEnabled) {
this.aepsEnabled = aepsEnabled;
}

public String getBankSortName() {
return bankSortName;
}

public void setBankSortName(String bankSortName) {
this.bankSortName = bankSortName;
}

public String getBranchIfsc() {
return branchIfsc;
}

public void setBranchIfsc(String branchIfsc) {
this.branchIfsc = branchIfsc;
}

public String getIfscAlias() {
return ifscAlias;
}

public void setIfscAlias(String ifscAlias) {
this.ifscAlias = ifscAlias;
}

public String getBankIin() {
return bankIin;
}

public void setBankIin(String bankIin) {
this.bankIin = bankIin;
}

public String getIsDown() {
return isDown;
}

public void setIsDown(String isDown) {
this.isDown = isDown;
}

}
}
