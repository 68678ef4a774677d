/*
 * Gathers one JSON payload as Gson maps it: a balance, a withdrawal limit, bank and wallet charge
 * and min-max objects, and a list of UserBank entries. Each field is filled only from its matching
 * key; the class does no parsing, checking or arithmetic of its own.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankListRequestData {

    /**
     * Balance and WithdrawalLimit are kept as strings, so any caller doing arithmetic must parse
     * them and handle null or non-numeric text first.
     */
    @SerializedName("Balance")
    private String mBalance;
    @SerializedName("BankCharge")
    private BankCharge mBankCharge;
    @SerializedName("BankMinMax")
    private BankMinMax mBankMinMax;
    /**
     * Null, not empty, when the UserBank key is missing; otherwise the entries keep the order of
     * the JSON array.
     */
    @SerializedName("UserBank")
    private List<UserBank> mUserBank;
    @SerializedName("WalletCharge")
    private WalletCharge mWalletCharge;
    @SerializedName("WalletMinMax")
    private WalletMinMax mWalletMinMax;
    @SerializedName("WithdrawalLimit")
    private String mWithdrawalLimit;

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        mBalance = balance;
    }

    public BankCharge getBankCharge() {
        return mBankCharge;
    }

    public void setBankCharge(BankCharge bankCharge) {
        mBankCharge = bankCharge;
    }

    public BankMinMax getBankMinMax() {
        return mBankMinMax;
    }

    public void setBankMinMax(BankMinMax bankMinMax) {
        mBankMinMax = bankMinMax;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * object's list.
     */
    public List<UserBank> getUserBank() {
        return mUserBank;
    }

    public void setUserBank(List<UserBank> userBank) {
        mUserBank = userBank;
    }

    public WalletCharge getWalletCharge() {
        return mWalletCharge;
    }

    public void setWalletCharge(WalletCharge walletCharge) {
        mWalletCharge = walletCharge;
    }

    public WalletMinMax getWalletMinMax() {
        return mWalletMinMax;
    }

    public void setWalletMinMax(WalletMinMax walletMinMax) {
        mWalletMinMax = walletMinMax;
    }

    public String getWithdrawalLimit() {
        return mWithdrawalLimit;
    }

    public void setWithdrawalLimit(String withdrawalLimit) {
        mWithdrawalLimit = withdrawalLimit;
    }

}
