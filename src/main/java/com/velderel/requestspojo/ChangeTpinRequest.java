/*
 * Builds a TPIN change request whose JSON nests the three TPIN values under Data, next to the
 * login fields: {"UserName":…,"Password":…,"Data":{"CurrentTPIN":…,"NewTPIN":…,"ConfirmTPIN":…}}.
 * Values are carried exactly as set; NewTPIN is not compared with ConfirmTPIN here.
 */
package com.velderel.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeTpinRequest {
    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("Password")
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public TPINDetails getData() {
        return data;
    }

    public void setData(TPINDetails data) {
        this.data = data;
    }

    @Expose
    @SerializedName("Data")
    private TPINDetails data;

    /**
     * Static, so a caller can create it on its own with new ChangeTpinRequest.TPINDetails(), fill
     * it, and attach it through setData. If it is never attached, Data stays null.
     */
    public static class TPINDetails {

        public String getCurrentTPIN() {
            return currentTPIN;
        }

        public void setCurrentTPIN(String currentTPIN) {
            this.currentTPIN = currentTPIN;
        }

        public String getNewTPIN() {
            return newTPIN;
        }

        public void setNewTPIN(String newTPIN) {
            this.newTPIN = newTPIN;
        }

        public String getConfirmTPIN() {
            return confirmTPIN;
        }

        public void setConfirmTPIN(String confirmTPIN) {
            this.confirmTPIN = confirmTPIN;
        }

        @Expose
        @SerializedName("CurrentTPIN")
        private String currentTPIN;

        @Expose
        @SerializedName("NewTPIN")
        private String newTPIN;

        @Expose
        @SerializedName("ConfirmTPIN")
        private String confirmTPIN;
    }
}
