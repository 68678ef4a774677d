package com.velderel.pojoclass;

/**
 * Reply of getdebitBalance: ResponseStatus "1" on success, Status and Remarks shown either way.
 */
public class GetDebitBalanceResponse extends WalletUserResponse {
}
