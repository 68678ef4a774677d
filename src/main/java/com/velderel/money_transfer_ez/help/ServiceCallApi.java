/*
 * Declares the Retrofit endpoints of the EzMoney service. Each method is a POST that sends all of
 * its arguments as URL query parameters, and Gson maps the reply into the named pojo. Every call
 * repeats the same UserName and Password pair, and most calls are keyed on the sender's Mobile.
 * The calls form chains: a sender is looked up or added, then verified by OTP with the RefId from
 * registration. An account is validated before a beneficiary is added. A transfer's reference
 * feeds the status, refund OTP and refund verification calls, and the last of these also needs the
 * tid from the refund OTP reply.
 */
package com.velderel.money_transfer_ez.help;

import com.velderel.money_transfer_ez.pojo.MoneyDeleteRecipientEkoEasyPay;
import com.velderel.money_transfer_ez.pojo.add_ben_account_verify.AccountVeryfyEz;
import com.velderel.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.velderel.money_transfer_ez.pojo.addbene_ez.AddBeneEz;
import com.velderel.money_transfer_ez.pojo.check_balance.MoneyEzCheckCustomerBal;
import com.velderel.money_transfer_ez.pojo.check_customer.MoneyEzCheckCustomervalid;
import com.velderel.money_transfer_ez.pojo.history.EkoMoneyData;
import com.velderel.money_transfer_ez.pojo.master_ifsc.MasterIfsc;
import com.velderel.money_transfer_ez.pojo.money_transfer.MoneyTransferEkoEasy_Pay;
import com.velderel.money_transfer_ez.pojo.recipient_listezmoney.RecipientDetailsEzmoney;
import com.velderel.money_transfer_ez.pojo.refund_otp.RefundOTPEasy_Pay;
import com.velderel.money_transfer_ez.pojo.splitecommission.CommisionResData;
import com.velderel.money_transfer_ez.pojo.verify_customer.MoneyEzVerifyCustomer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The second money-transfer flow's calls: senders by mobile, their registration, beneficiaries,
 * transfers, and the status and refund of a transfer.
 */
public interface ServiceCallApi {

    /**
     * This is the first call for a mobile number. Its reply decides whether the sender must first
     * be registered through addNewCustomer_Easy_Pay.
     */
    @POST("EzMoney/GetLoginDetails")
    Call<MoneyEzCheckCustomervalid> getLoginDetails_EasyPay(@Query("UserName") String userName, @Query("Password") String password,
                                                            @Query("Mobile") String mobile);

    /**
     * The remaining limit and the sender details come back packed inside the text fields of
     * MoneyEzCheckCustomerBal, so callers must split those strings themselves.
     */
    @POST("EzMoney/CheckBalance")
    Call<MoneyEzCheckCustomerBal> getLogin_CheckBalanace_EasyPay(@Query("UserName") String userName, @Query("Password") String password,
                                                                 @Query("Mobile") String mobile);

    /**
     * Starts registration. The reply's ErrorCode is the value that resendOTP_Easy_Pay and
     * verifyCustomer_Easy_Pay take as RefId.
     */
    @POST("EzMoney/AddNewCustomer")
    Call<MoneyEzAddCustomer> addNewCustomer_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                     @Query("FirstName") String firstName, @Query("Mobile") String mobile);

    /**
     * Returns the same reply type as verification, so Status and Remarks are read the same way for
     * both calls.
     */
    @POST("EzMoney/ResendOTP")
    Call<MoneyEzVerifyCustomer> resendOTP_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                   @Query("Mobile") String mobile, @Query("RefId") String refId);

    @POST("EzMoney/VerifyCustomer")
    Call<MoneyEzVerifyCustomer> verifyCustomer_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                        @Query("Mobile") String mobile, @Query("OTP") String otp, @Query("RefId") String refId);

    /**
     * Needs only the credentials. The returned bank list can feed EzBankListAdapter, and each bank
     * supplies the IFSC for validation and adding.
     */
    @POST("EzMoney/GetMasterIfsc")
    Call<MasterIfsc> GetMasterIfscEzPay(@Query("UserName") String userName, @Query("Password") String password);

    /**
     * Checks an account before it is added. The holder name returned in Remarks can then be sent
     * as BeneficiaryName to addBeneficaryEko_EasyPay.
     */
    @POST("EzMoney/ValidateBeneficiary")
    Call<AccountVeryfyEz> validateBeneficiary_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                       @Query("Mobile") String mobile, @Query("AccountNumber") String accountNumber,
                                                       @Query("IFSC") String ifsc);

    @POST("EzMoney/AddBeneficiary")
    Call<AddBeneEz> addBeneficaryEko_EasyPay(@Query("UserName") String userName, @Query("Password") String password,
                                             @Query("Mobile") String mobile, @Query("AccountNumber") String accountNumber,
                                             @Query("IFSC") String ifsc, @Query("BeneficiaryName") String beneficiaryName,
                                             @Query("BeneficiaryMobile") String beneficiaryMobile);

    /**
     * Beneficiaries arrive nested at Data.Beneficiary. Each entry's BeneficiaryCode is the key
     * that the delete and transfer calls take.
     */
    @POST("EzMoney/GetBeneficiaryList")
    Call<RecipientDetailsEzmoney> getBeneficaryList_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                             @Query("Mobile") String mobile);

    @POST("EzMoney/DeleteBeneficiary")
    Call<MoneyDeleteRecipientEkoEasyPay> getDelete_Bene_EasyPay(@Query("UserName") String userName, @Query("Password") String password,
                                                                @Query("Mobile") String mobile, @Query("BeneficiaryCode") String beneficiaryCode);

    /**
     * Amount is sent as a string, so callers format it before the call. The reply's Data is the
     * transaction reference that the status and refund calls later take as TranRefNo.
     */
    @POST("EzMoney/TransferMoney")
    Call<MoneyTransferEkoEasy_Pay> transferMoney_Easy_Pay_bulk(@Query("UserName") String userName, @Query("Password") String password,
                                                               @Query("Mobile") String mobile, @Query("BeneficiaryCode") String beneficiaryCode,
                                                               @Query("Amount") String amount, @Query("Type") String type,
                                                               @Query("BeneficiaryName") String beneficiaryName, @Query("AccountNumber") String accountNumber,
                                                               @Query("IFSC") String ifsc, @Query("TPIN") String tpin);

    /**
     * Uses the same reply type as the two refund calls, keyed only by the transfer reference.
     */
    @POST("EzMoney/CheckTransactionStatus")
    Call<RefundOTPEasy_Pay> checkTrransactionStatus_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                              @Query("TranRefNo") String tranRefNo);

    /**
     * Requests the refund OTP. The reply's Data.tid must be passed back as Tid to
     * verifyOTPForRefundTransaction_Easy_Pay.
     */
    @POST("EzMoney/GetRefundOTP")
    Call<RefundOTPEasy_Pay> getRefundOTP_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                  @Query("TranRefNo") String tranRefNo);

    /**
     * Needs the same TranRefNo as the OTP request, the tid from that request's reply, and the OTP
     * the sender received.
     */
    @POST("EzMoney/VerifyRefundOTP")
    Call<RefundOTPEasy_Pay> verifyOTPForRefundTransaction_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                                   @Query("TranRefNo") String tranRefNo, @Query("Tid") String tid,
                                                                   @Query("OTP") String otp);

    /**
     * The reply is a bare JSON array, which is why the return type is a List and not a wrapper
     * with Status.
     */
    @POST("EzMoney/GetTransactionHistory")
    Call<List<EkoMoneyData>> getTransactionHistory_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password,
                                                            @Query("Mobile") String mobile);

    /**
     * Also returns a bare array. It takes no Mobile, so the result does not depend on the sender.
     */
    @POST("EzMoney/GetSplitCommission")
    Call<List<CommisionResData>> getSplitCommission_Easy_Pay(@Query("UserName") String userName, @Query("Password") String password);
}
