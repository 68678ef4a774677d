/*
 * Gson target for one element of Commision's Data list. Each JSON key maps to a String field,
 * which stays null when the key is absent.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A commission margin for one operator, or the commission earned on it.
 */
public class CommissionData {
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;

    @SerializedName("OperatorName")
    @Expose
    private String operatorName;

    /**
     * The commission is kept as text, so any arithmetic must parse it first. Gson fills a String
     * field from a JSON number as its digits.
     */
    @SerializedName("Commission")
    @Expose
    private String commission;

    @SerializedName("CommissionType")
    @Expose
    private String commissionType;

    public String getServiceName() {
        return serviceName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissionType() {
        return commissionType;
    }
}
