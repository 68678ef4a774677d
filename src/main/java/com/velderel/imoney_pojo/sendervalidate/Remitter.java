/*
 * Gson-mapped remitter for the sender-validation data. It is a separate class from the Remitter in
 * the senderregister package despite the shared simple name, so each import must name the right
 * package. Every field, the limits and the pincode included, is a String copied as sent, and a
 * missing key leaves null.
 */
package com.velderel.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

public class Remitter {

    @SerializedName("address")
    private String mAddress;
    @SerializedName("city")
    private String mCity;
    @SerializedName("consumedlimit")
    private String mConsumedlimit;
    @SerializedName("id")
    private String mId;
    /**
     * is_verified is kept as text, so any check on it compares strings, not a boolean.
     */
    @SerializedName("is_verified")
    private String mIsVerified;
    @SerializedName("kycdocs")
    private String mKycdocs;
    @SerializedName("kycstatus")
    private String mKycstatus;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("name")
    private String mName;
    /**
     * perm_txn_limit, consumedlimit and remaininglimit are separate keys from the Limit object
     * under RemitterLimit; nothing in this class links the two or reconciles their values. They
     * must be parsed before any arithmetic.
     */
    @SerializedName("perm_txn_limit")
    private String mPermTxnLimit;
    @SerializedName("pincode")
    private String mPincode;
    @SerializedName("remaininglimit")
    private String mRemaininglimit;
    @SerializedName("state")
    private String mState;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getConsumedlimit() {
        return mConsumedlimit;
    }

    public void setConsumedlimit(String consumedlimit) {
        mConsumedlimit = consumedlimit;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIsVerified() {
        return mIsVerified;
    }

    public void setIsVerified(String isVerified) {
        mIsVerified = isVerified;
    }

    public String getKycdocs() {
        return mKycdocs;
    }

    public void setKycdocs(String kycdocs) {
        mKycdocs = kycdocs;
    }

    public String getKycstatus() {
        return mKycstatus;
    }

    public void setKycstatus(String kycstatus) {
        mKycstatus = kycstatus;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPermTxnLimit() {
        return mPermTxnLimit;
    }

    public void setPermTxnLimit(String permTxnLimit) {
        mPermTxnLimit = permTxnLimit;
    }

    public String getPincode() {
        return mPincode;
    }

    public void setPincode(String pincode) {
        mPincode = pincode;
    }

    public String getRemaininglimit() {
        return mRemaininglimit;
    }

    public void setRemaininglimit(String remaininglimit) {
        mRemaininglimit = remaininglimit;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

}
