package com.velderel.pojoclass;

/**
 * Reply of WalletDebitOTP and GetWallettowalletdr (debit from a child with an OTP): ResponseStatus "1" on success, Status and Remarks shown either way.
 */
public class WalletDebitOTPResponse extends WalletUserResponse {
}
