package com.velderel.pojoclass;

/**
 * Reply of CreateScheme: StatusCode "1" when the scheme is stored, Message either way.
 */
public class CreateSchemeResponse extends OtpSentResponse {
}
