/*
 * Mirrors the nested shape of the reply: the list sits at Data.Beneficiary, not directly at Data.
 * Callers must null-check getData before calling getBeneficiary, because Gson leaves it null when
 * the reply has no Data object.
 */
package com.velderel.money_transfer_ez.pojo.recipient_listezmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A sender's beneficiaries.
 */
public class RecipientDetailsEzmoney {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private BeneficiaryData data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public BeneficiaryData getData() {
        return data;
    }

    /**
     * This class is static, so Gson can build it without an enclosing RecipientDetailsEzmoney
     * instance.
     */
    public static class BeneficiaryData {
        @SerializedName("Beneficiary")
        @Expose
        private List<Beneficiary> beneficiary;

        public List<Beneficiary> getBeneficiary() {
            return beneficiary;
        }
    }
}
