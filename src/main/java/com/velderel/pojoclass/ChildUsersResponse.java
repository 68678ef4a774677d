/*
 * Holds one user record parsed by Gson: name and contact strings, a Boolean status, a scheme name
 * and registration date, a "KYCStatus" string, a Double balance, an Integer reference number and a
 * "Password" string. Any key absent from the JSON leaves its field null, including the
 * wrapper-typed status, balance and number.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildUsersResponse {

@SerializedName("UserName")
@Expose
private String userName;
@SerializedName("FullName")
@Expose
private String fullName;
@SerializedName("MobileNo")
@Expose
private String mobileNo;
@SerializedName("EmailID")
@Expose
private String emailID;
/**
 * userStatus is a Boolean wrapper, so unboxing it in a condition throws NullPointerException when
 * "UserStatus" was missing or null.
 */
@SerializedName("UserStatus")
@Expose
private Boolean userStatus;
@SerializedName("SchemeName")
@Expose
private String schemeName;
@SerializedName("RegisteredDate")
@Expose
private String registeredDate;
/**
 * The field kYCStatus starts in lower case, but its accessors are getKYCStatus and setKYCStatus.
 * The JSON key "KYCStatus" binds through the annotation.
 */
@SerializedName("KYCStatus")
@Expose
private String kYCStatus;
/**
 * balance is a Double, so JSON values become the nearest binary double and sums can show rounding.
 * For example, 0.1 + 0.2 gives 0.30000000000000004.
 */
@SerializedName("Balance")
@Expose
private Double balance;
/**
 * refNumber is an Integer, so a JSON number outside int range or with a fraction makes Gson fail
 * for the whole record, not just this field.
 */
@SerializedName("RefNumber")
@Expose
private Integer refNumber;

@SerializedName("Password")
@Expose
private String password;

public String getPassword() {
return password;
}

public void setPassword(String password) {
this.password = password;
}

public Integer getRefNumber() {
return refNumber;
}

public void setRefNumber(Integer refNumber) {
this.refNumber = refNumber;
}

public String getFullName() {
return fullName;
}

public void setFullName(String fullName) {
this.fullName = fullName;
}

public String getUserName() {
return userName;
}

public void setUserName(String userName) {
this.userName = userName;
}

public String getMobileNo() {
return mobileNo;
}

public void setMobileNo(String mobileNo) {
this.mobileNo = mobileNo;
}

public String getEmailID() {
return emailID;
}

public void setEmailID(String emailID) {
this.emailID = emailID;
}

public String getRegisteredDate() {
return registeredDate;
}

public void setRegisteredDate(String registeredDate) {
this.registeredDate = registeredDate;
}

public String getSchemeName() {
return schemeName;
}

public void setSchemeName(String schemeName) {
this.schemeName = schemeName;
}

public Boolean getUserStatus() {
return userStatus;
}

public void setUserStatus(Boolean userStatus) {
this.userStatus = userStatus;
}

public String getKYCStatus() {
return kYCStatus;
}

public void setKYCStatus(String kYCStatus) {
this.kYCStatus = kYCStatus;
}

public Double getBalance() {
return balance;
}

public void setBalance(Double balance) {
this.balance = balance;
}

}
