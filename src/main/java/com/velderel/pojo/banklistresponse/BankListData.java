/*
 * Carries one bank's name and IIN, which Gson fills from the BankName and IIN JSON keys.
 */
package com.velderel.pojo.banklistresponse;

import com.google.gson.annotations.SerializedName;

public class BankListData {

@SerializedName("BankName")
private String mBankName;
@SerializedName("IIN")
private String mIIN;

public String getBankName() {
return mBankName;
}

public void setBankName(String bankName) {
this.mBankName = bankName;
}

public String getIIN() {
return mIIN;
}

public void setIIN(String iIN) {
this.mIIN = iIN;
}


    /**
     * Returns only the bank name, or null if it was never set.
     */
    @Override
    public String toString() {
        return mBankName;
    }
}
