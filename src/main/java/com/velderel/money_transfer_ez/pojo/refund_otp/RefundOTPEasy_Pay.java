/*
 * One reply shape serves three calls. Callers that read getTid should null-check getData first,
 * because Gson leaves it null when the reply has no Data object.
 */
package com.velderel.money_transfer_ez.pojo.refund_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a transfer's status check, refund OTP request or refund OTP check; Data.tid names the refund.
 */
public class RefundOTPEasy_Pay {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Data")
    @Expose
    private RefundData data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public RefundData getData() {
        return data;
    }

    /**
     * This class is static, so Gson can instantiate it on its own. Only the lowercase tid key is
     * mapped.
     */
    public static class RefundData {
        @SerializedName("tid")
        @Expose
        private String tid;

        public String getTid() {
            return tid;
        }
    }
}
