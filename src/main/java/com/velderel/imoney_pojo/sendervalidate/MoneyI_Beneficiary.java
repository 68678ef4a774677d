/*
 * Gson-mapped entry of the beneficiary list in SenderValiResponseData. All eleven fields are
 * strings taken from the JSON keys named in their annotations, so dates and flags such as imps or
 * status arrive unparsed. The class implements Serializable so an instance can travel as a
 * Serializable extra in an Intent or Bundle. That works because every field is a String.
 */
package com.velderel.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * renaming fields changes it, and forms serialized before the change no longer load.
 */
public class MoneyI_Beneficiary  implements Serializable{
    @SerializedName("account")
    private String mAccount;
    @SerializedName("bank")
    private String mBank;
    @SerializedName("id")
    private String mId;
    @SerializedName("ifsc")
    private String mIfsc;
    @SerializedName("imps")
    private String mImps;
    /**
     * The last_success keys are stored as plain strings in whatever format the server sends;
     * nothing here checks or converts them.
     */
    @SerializedName("last_success_date")
    private String mLastSuccessDate;
    @SerializedName("last_success_imps")
    private String mLastSuccessImps;
    @SerializedName("last_success_name")
    private String mLastSuccessName;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("name")
    private String mName;
    @SerializedName("status")
    private String mStatus;

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public void setIfsc(String ifsc) {
        mIfsc = ifsc;
    }

    public String getImps() {
        return mImps;
    }

    public void setImps(String imps) {
        mImps = imps;
    }

    public String getLastSuccessDate() {
        return mLastSuccessDate;
    }

    public void setLastSuccessDate(String lastSuccessDate) {
        mLastSuccessDate = lastSuccessDate;
    }

    public String getLastSuccessImps() {
        return mLastSuccessImps;
    }

    public void setLastSuccessImps(String lastSuccessImps) {
        mLastSuccessImps = lastSuccessImps;
    }

    public String getLastSuccessName() {
        return mLastSuccessName;
    }

    public void setLastSuccessName(String lastSuccessName) {
        mLastSuccessName = lastSuccessName;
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

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
