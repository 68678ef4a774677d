package com.velderel.bank_settlement_pack.model_class;

/**
 * The "WalletMinMax" object of the bank list reply; the app reads none of its values.
 */
public class WalletMinMax {
}
