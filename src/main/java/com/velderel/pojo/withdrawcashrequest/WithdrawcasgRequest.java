/*
 * Gathers a user name and password, an agreement flag, an amount, the "AadharNumber",
 * "MobileNumber" and "IIN" values and a biometric string into one object. Gson turns it into JSON
 * under the keys named by @SerializedName, so renaming a Java field leaves the wire format
 * unchanged.
 */
package com.velderel.pojo.withdrawcashrequest;

import com.google.gson.annotations.SerializedName;

public class WithdrawcasgRequest {

    @SerializedName("UserName")
    private String UserName;
    @SerializedName("Password")
    private String Password;
    /**
     * mIsAgree and mAmount are wrappers, so an unset value stays null. Gson by default leaves null
     * fields out of its output, so the "IsAgree" and "Amount" keys appear only once they are set.
     */
    @SerializedName("IsAgree")
    private Boolean mIsAgree;
    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("AadharNumber")
    private String mAadhar;
    @SerializedName("MobileNumber")
    private String mMobileNumber;
    @SerializedName("IIN")
    private String mIIN;
    /**
     * The key is spelled "BiometricData", while the field and its accessors keep the spelling
     * mBiomatricData. Callers must therefore use getmBiomatricData and setmBiomatricData.
     */
    @SerializedName("BiometricData")
    private String mBiomatricData;

    public String getmAadhar() {
        return mAadhar;
    }

    public void setmAadhar(String mAadhar) {
        this.mAadhar = mAadhar;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The parameter userName differs from the field UserName only by case, so the setter can
     * assign without this; setPassword works the same way.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public Double getmAmount() {
        return mAmount;
    }

    public void setmAmount(Double mAmount) {
        this.mAmount = mAmount;
    }

    public String getmBiomatricData() {
        return mBiomatricData;
    }

    public void setmBiomatricData(String mBiomatricData) {
        this.mBiomatricData = mBiomatricData;
    }

    public String getmIIN() {
        return mIIN;
    }

    public void setmIIN(String mIIN) {
        this.mIIN = mIIN;
    }

    public Boolean getmIsAgree() {
        return mIsAgree;
    }

    public void setmIsAgree(Boolean mIsAgree) {
        this.mIsAgree = mIsAgree;
    }

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

}
