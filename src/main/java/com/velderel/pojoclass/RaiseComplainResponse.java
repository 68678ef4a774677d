package com.velderel.pojoclass;

/**
 * Reply to a raised complaint: StatusCode "1" when the ticket is stored, and a Message either way.
 */
public class RaiseComplainResponse extends OtpSentResponse {
}
