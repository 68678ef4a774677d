/*
 * Hook given to the bank bottom sheets; the transfer screen implements it by reloading its bank
 * list.
 */
package com.velderel.bank_settlement_pack.activities;

public interface RefreshBankListener {
    public void refreshBankList();
}
