/*
 * Request body that is built only through setters and written out by Gson. It has no getters, so
 * code cannot read it back. The outer credentials and the nested details are filled independently,
 * and any setter left uncalled leaves its field null, which Gson leaves out of the JSON by
 * default.
 */
package com.velderel.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializes as {"UserName", "Password", "Data": {"CurrentPassword", "NewPassword", "ConfirmPassword"}}.
 */
public class ChangePasswordRequest {
    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("Password")
    private String password;

    @Expose
    @SerializedName("Data")
    private ChangePasswordDetails data;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setData(ChangePasswordDetails data) {
        this.data = data;
    }

    /**
     * Static nested, so it is built with new ChangePasswordRequest.ChangePasswordDetails() and
     * handed to setData.
     */
    public static class ChangePasswordDetails {
        @Expose
        @SerializedName("CurrentPassword")
        private String currentPassword;

        @Expose
        @SerializedName("NewPassword")
        private String newPassword;

        @Expose
        @SerializedName("ConfirmPassword")
        private String confirmPassword;

        public void setCurrentPassword(String currentPassword) {
            this.currentPassword = currentPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }
    }
}
