/*
 * Holds the ChargePer and ChargeValue pair that Gson reads from JSON keys of those names; both
 * stay as text, and each is null when its key is absent.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.SerializedName;

public class BankCharge {

    @SerializedName("ChargePer")
    private String mChargePer;
    @SerializedName("ChargeValue")
    private String mChargeValue;

    public String getChargePer() {
        return mChargePer;
    }

    public void setChargePer(String chargePer) {
        mChargePer = chargePer;
    }

    public String getChargeValue() {
        return mChargeValue;
    }

    public void setChargeValue(String chargeValue) {
        mChargeValue = chargeValue;
    }

}
