package com.velderel.bank_settlement_pack.model_class;

import com.velderel.pojoclass.MoneyResponse;

/**
 * Reply of the settlement bank calls: {StatusCode, Message}, the members of MoneyResponse.
 */
public class RechargeResponse extends MoneyResponse {
}
