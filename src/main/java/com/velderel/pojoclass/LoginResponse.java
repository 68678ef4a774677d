/*
 * Gson target for the login reply. StatusCode and Message give the outcome, and on success Data
 * holds a LoginData with the account name and type.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a login: StatusCode "1" and the user, or "0" and the reason.
 */
public class LoginResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Data")
    @Expose
    private LoginData data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return data;
    }

    public static class LoginData {
        @SerializedName("UserName")
        @Expose
        private String userName;

        /**
         * UserType is a String, so comparisons against it must use equals, not ==.
         */
        @SerializedName("UserType")
        @Expose
        private String userType;

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }
    }
}
