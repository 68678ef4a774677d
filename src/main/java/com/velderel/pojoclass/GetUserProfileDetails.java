/*
 * Gson target for the profile reply, read as a flat object with no status or message wrapper. Any
 * absent key, or a reply that is not a profile, leaves the matching fields null. All seventeen
 * values are Strings and are exposed only through getters, so the object is read-only after
 * deserialization.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's profile, flat, with no status.
 */
public class GetUserProfileDetails {
    @SerializedName("FirstName")
    @Expose
    private String firstName;

    /**
     * MiddleName may be null. Joining name parts with string concatenation would then print
     * "null", so guard before combining.
     */
    @SerializedName("MiddleName")
    @Expose
    private String middleName;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("StatesName")
    @Expose
    private String statesName;

    @SerializedName("CityName")
    @Expose
    private String cityName;

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("EmailID")
    @Expose
    private String emailID;

    @SerializedName("PanCardNo")
    @Expose
    private String panCardNo;

    @SerializedName("ShopAddress")
    @Expose
    private String shopAddress;

    @SerializedName("PermanentAddress")
    @Expose
    private String permanentAddress;

    /**
     * PinCode and ZipCode are separate keys, each filled and read independently.
     */
    @SerializedName("PinCode")
    @Expose
    private String pinCode;

    @SerializedName("ZipCode")
    @Expose
    private String zipCode;

    @SerializedName("BanksName")
    @Expose
    private String banksName;

    @SerializedName("AccountNo")
    @Expose
    private String accountNo;

    /**
     * The field iFSCCode binds to the key IFSCCode through SerializedName, so the field name
     * itself does not affect parsing.
     */
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;

    /**
     * The key must stay spelled RefrenceNumber to match the JSON.
     */
    @SerializedName("RefrenceNumber")
    @Expose
    private String refrenceNumber;

    /**
     * WhiteUser is kept as text, so any flag test has to compare strings.
     */
    @SerializedName("WhiteUser")
    @Expose
    private String whiteUser;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStatesName() {
        return statesName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getPanCardNo() {
        return panCardNo;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getBanksName() {
        return banksName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getRefrenceNumber() {
        return refrenceNumber;
    }

    public String getWhiteUser() {
        return whiteUser;
    }
}
