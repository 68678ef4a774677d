/*
 * Gson target for a balance reply that reports its outcome in Status, not StatusCode. Data is
 * deserialized into BalanceData by the same Gson call.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Wallet/GetBalance: Status "Success" and the wallets of the user.
 */
public class GetBalance {
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Data")
    @Expose
    private BalanceData data;

    public String getStatus() {
        return status;
    }

    public BalanceData getData() {
        return data;
    }
}
