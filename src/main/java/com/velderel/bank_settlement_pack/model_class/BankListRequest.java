/*
 * Holds the login pair that the settlement request bodies share. Subclasses add their own fields,
 * and Gson writes the inherited UserName and Password keys along with them.
 */
package com.velderel.bank_settlement_pack.model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getBankList: the user's credentials, which the other request bodies extend.
 */
public class BankListRequest {
    /**
     * Both values are set from outside before sending; nothing here checks them for null or empty
     * text.
     */
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
