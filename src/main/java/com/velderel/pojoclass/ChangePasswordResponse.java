package com.velderel.pojoclass;

/**
 * Reply of a password or TPIN change: StatusCode "1" on success.
 */
public class ChangePasswordResponse extends OtpSentResponse {
}
