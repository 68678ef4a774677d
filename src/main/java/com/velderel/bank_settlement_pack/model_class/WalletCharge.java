/*
 * Mirrors BankCharge with the same two JSON keys, ChargePer and ChargeValue, held as strings;
 * BankListRequestData keeps one of each under its separate BankCharge and WalletCharge keys.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.SerializedName;

public class WalletCharge {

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
