package com.velderel.pojoclass;

/**
 * Reply of UserRegistration: StatusCode "1" when the user is created, Message either way (the new login on success).
 */
public class UserRegistrationResponse extends OtpSentResponse {
}
