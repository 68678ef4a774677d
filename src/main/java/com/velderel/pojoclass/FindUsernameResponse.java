/*
 * Gson target for a child-user lookup. StatusCode and Message give the outcome, and Data holds a
 * single UserData object rather than a list.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of FindChildUserName: StatusCode "1" with the child's details ("UserName-Mobile-Owner name"), else Message.
 */
public class FindUsernameResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * This stays null whenever the reply has no Data object, so check it before calling its
     * getters.
     */
    @SerializedName("Data")
    @Expose
    private UserData data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public UserData getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build it on its own. UserDetails is one preformatted string, and
     * Username comes under a separate key.
     */
    public static class UserData {
        @SerializedName("UserDetails")
        @Expose
        private String userDetails;

        @SerializedName("Username")
        @Expose
        private String username;

        public String getUserDetails() {
            return userDetails;
        }

        public String getUsername() {
            return username;
        }
    }
}
