/*
 * Holds the JSON body for the UserRegistration call in ProfileApiService: UserName and Password at
 * the top level, and a nested UserDetails object under Data. Every field is a String that Gson
 * writes under the key named in its @SerializedName. The key spelling, not the field name, decides
 * what the server sees. Objects are filled through setters only, and Gson reads the private fields
 * through reflection.
 */
package com.velderel.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UserRegistration: the distributor's login and, under Data, the new user's details.
 */
public class UserRegistrationRequest {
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

    /**
     * This uses the same Data key as the scheme request. Under a default Gson configuration, a
     * null reference here drops the whole key from the body.
     */
    @SerializedName("Data")
    @Expose
    private UserDetails data;

    public void setData(UserDetails data) {
        this.data = data;
    }

    /**
     * The new user; Pattern is the PatternID of the chosen scheme.
     */
    public static class UserDetails {
        /**
         * All the fields below are plain strings, including numbers such as the contact number,
         * PIN code and account number, so leading zeros survive and no format is checked here. A
         * field that is never set stays null and, under Gson's defaults, is left out rather than
         * sent empty.
         */
        @SerializedName("UserType")
        @Expose
        private String userType;

        @SerializedName("FirstName")
        @Expose
        private String firstName;

        @SerializedName("MiddleName")
        @Expose
        private String middleName;

        @SerializedName("LastName")
        @Expose
        private String lastName;

        @SerializedName("FirmName")
        @Expose
        private String firmName;

        @SerializedName("PanCardNo")
        @Expose
        private String panCardNo;

        @SerializedName("ContactNo")
        @Expose
        private String contactNo;

        @SerializedName("EmailID")
        @Expose
        private String emailID;

        @SerializedName("AadharNo")
        @Expose
        private String aadharNo;

        @SerializedName("ShopAddress")
        @Expose
        private String shopAddress;

        @SerializedName("PermanentAddress")
        @Expose
        private String permanentAddress;

        @SerializedName("PinCode")
        @Expose
        private String pinCode;

        @SerializedName("StateName")
        @Expose
        private String stateName;

        @SerializedName("CityName")
        @Expose
        private String cityName;

        @SerializedName("BankName")
        @Expose
        private String bankName;

        @SerializedName("AccountNo")
        @Expose
        private String accountNo;

        /**
         * The Java field starts with a lower-case i, but the JSON key stays IFSCCode because of
         * the annotation. Renaming the field does not change the wire format; changing the
         * annotation does.
         */
        @SerializedName("IFSCCode")
        @Expose
        private String iFSCCode;

        @SerializedName("Pattern")
        @Expose
        private String pattern;

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setFirmName(String firmName) {
            this.firmName = firmName;
        }

        public void setPanCardNo(String panCardNo) {
            this.panCardNo = panCardNo;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public void setEmailID(String emailID) {
            this.emailID = emailID;
        }

        public void setAadharNo(String aadharNo) {
            this.aadharNo = aadharNo;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setPermanentAddress(String permanentAddress) {
            this.permanentAddress = permanentAddress;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        /**
         * The setter keeps the upper-case IFSC, so a bean-style tool that derives property names
         * from setters would see a different name from the field. Gson ignores setters and reads
         * the field directly.
         */
        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }
    }
}
