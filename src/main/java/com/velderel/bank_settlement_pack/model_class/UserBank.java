/*
 * Describes one saved bank account as Gson reads it from a JSON object: holder, account number,
 * bank, branch, IFSC code, image URL, two ids and two flags. Beyond plain field access, its only
 * behaviour is toString, which yields the bank name alone, so anything that renders a UserBank as
 * text shows just that name.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.SerializedName;

public class UserBank {

    @SerializedName("AccountHolderName")
    private String mAccountHolderName;
    @SerializedName("AccountNo")
    private String mAccountNo;
    /**
     * AddDate is kept as raw text; no date parsing happens here, so its format is whatever the
     * JSON sends.
     */
    @SerializedName("AddDate")
    private String mAddDate;
    @SerializedName("BankName")
    private String mBankName;
    @SerializedName("BranchName")
    private String mBranchName;
    /**
     * ID and UserID are strings, so comparing them needs equals rather than ==.
     */
    @SerializedName("ID")
    private String mID;
    @SerializedName("IfscCode")
    private String mIfscCode;
    @SerializedName("ImageUrl")
    private String mImageUrl;
    /**
     * The flags are Boolean wrappers, not boolean: an absent or JSON null key leaves them null,
     * and unboxing such a value in an if condition throws NullPointerException.
     */
    @SerializedName("IsBlock")
    private Boolean mIsBlock;
    @SerializedName("IsDelete")
    private Boolean mIsDelete;
    @SerializedName("UserID")
    private String mUserID;

    public String getAccountHolderName() {
        return mAccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        mAccountHolderName = accountHolderName;
    }

    public String getAccountNo() {
        return mAccountNo;
    }

    public void setAccountNo(String accountNo) {
        mAccountNo = accountNo;
    }

    public String getAddDate() {
        return mAddDate;
    }

    public void setAddDate(String addDate) {
        mAddDate = addDate;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getBranchName() {
        return mBranchName;
    }

    public void setBranchName(String branchName) {
        mBranchName = branchName;
    }

    public String getID() {
        return mID;
    }

    public void setID(String iD) {
        mID = iD;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public Boolean getIsBlock() {
        return mIsBlock;
    }

    public void setIsBlock(Boolean isBlock) {
        mIsBlock = isBlock;
    }

    public Boolean getIsDelete() {
        return mIsDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        mIsDelete = isDelete;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    /**
     * Returns getBankName() with nothing else appended, so two accounts at the same bank produce
     * identical text.
     */
    @Override
    public String toString() {
        return getBankName();
    }
}
