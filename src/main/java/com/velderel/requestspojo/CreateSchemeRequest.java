/*
 * Holds the JSON body for the CreateScheme call. Gson writes the login fields at the top level and
 * the nested SchemeParameters object under the Data key, using each @SerializedName as the key.
 * Both classes have only setters, so an instance is built, filled and then handed to Retrofit to
 * be serialised.
 */
package com.velderel.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of CreateScheme: the distributor's login and, under Data, the new scheme.
 */
public class CreateSchemeRequest {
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
     * This stays null unless setData is called. Under Gson's default settings a null field is left
     * out of the JSON, so the body would then carry no Data key.
     */
    @SerializedName("Data")
    @Expose
    private SchemeParameters data;

    public void setData(SchemeParameters data) {
        this.data = data;
    }

    /**
     * The scheme; SchemeType is the user type it is for.
     */
    public static class SchemeParameters {
        @SerializedName("SchemeName")
        @Expose
        private String schemeName;

        @SerializedName("Description")
        @Expose
        private String description;

        /**
         * Amount is sent as a JSON string, not a number, so the caller decides how it is
         * formatted.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;

        @SerializedName("SchemeType")
        @Expose
        private String schemeType;

        @SerializedName("ReferenceNo")
        @Expose
        private String referenceNo;

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setSchemeType(String schemeType) {
            this.schemeType = schemeType;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }
    }
}
