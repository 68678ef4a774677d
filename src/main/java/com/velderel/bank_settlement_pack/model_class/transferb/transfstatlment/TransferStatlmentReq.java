/*
 * One body class serves two calls. The settlement call sets BankId, Type and Amount, while the
 * delete call sets only BankId, leaving Type and Amount null.
 */
package com.velderel.bank_settlement_pack.model_class.transferb.transfstatlment;

import com.velderel.bank_settlement_pack.model_class.BankListRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of BankWalletSettlement (bank, type and amount) and of getDeleteBank (bank only).
 */
public class TransferStatlmentReq extends BankListRequest {
    @SerializedName("BankId")
    @Expose
    private String bankId;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * Amount is a string here, unlike the Double in InternalTransferRequest, so the caller formats
     * the number itself.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
