/*
 * Top-level data of the sender-validation response, combining the Remitter of this package, a list
 * of MoneyI_Beneficiary entries and a list of RemitterLimit entries. Gson leaves a list null, not
 * empty, when its key is absent; an empty JSON array gives an empty list.
 */
package com.velderel.imoney_pojo.sendervalidate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SenderValiResponseData {

    @SerializedName("beneficiary")
    private List<MoneyI_Beneficiary> mBeneficiary;
    @SerializedName("remitter")
    private Remitter mRemitter;
    @SerializedName("remitter_limit")
    private List<RemitterLimit> mRemitterLimit;

    public List<MoneyI_Beneficiary> getBeneficiary() {
        return mBeneficiary;
    }

    public void setBeneficiary(List<MoneyI_Beneficiary> beneficiary) {
        mBeneficiary = beneficiary;
    }

    public Remitter getRemitter() {
        return mRemitter;
    }

    public void setRemitter(Remitter remitter) {
        mRemitter = remitter;
    }

    public List<RemitterLimit> getRemitterLimit() {
        return mRemitterLimit;
    }

    public void setRemitterLimit(List<RemitterLimit> remitterLimit) {
        mRemitterLimit = remitterLimit;
    }

}
