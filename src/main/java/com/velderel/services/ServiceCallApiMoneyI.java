/*
 * Declares calls for one money-transfer flow: validating and registering senders by mobile number;
 * adding, verifying and removing beneficiaries; checking charges for an amount; and sending money.
 * Every method is a POST whose inputs, including the login and TPIN, are URL query parameters
 * rather than a body. Retrofit drops any parameter passed as null. Several calls return the shared
 * RechargeResponse class, so changing it affects registration confirmation, verification and
 * removal alike.
 */
package com.velderel.services;

import com.velderel.RechargeResponse.RechargeResponse;
import com.velderel.imoney_pojo.beneregi.BeneRegiResponseData;
import com.velderel.imoney_pojo.senderregister.SenderRegisResponse;
import com.velderel.imoney_pojo.sendervalidate.SenderValiResponse;
import com.velderel.imoney_pojo.transfer.MoneyITrasnferResponse;
import com.velderel.money_transfer.model_class.MOneyinPaySlabResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The first money-transfer flow: senders (remitters) by mobile, their beneficiaries, and transfers.
 */
public interface ServiceCallApiMoneyI {

    /**
     * Needs only the login and a mobile number, unlike senderregister, which also takes the
     * sender's name.
     */
    @POST("MoneyI/moneyiSendervalidate")
    Call<SenderValiResponse> moneyiSendervalidate(@Query("UserName") String userName, @Query("Password") String password,
                                                  @Query("MobileNumber") String mobileNumber);

    @POST("MoneyI/senderregister")
    Call<SenderRegisResponse> senderregister(@Query("UserName") String userName, @Query("Password") String password,
                                             @Query("MobileNumber") String mobileNumber, @Query("Name") String name);

    /**
     * Completes a sender registration with the OTP. It needs the RemitterID as well as the mobile
     * number, so the caller must already hold that ID.
     */
    @POST("MoneyI/senderRegisterWithOTP")
    Call<RechargeResponse> senderRegisterWithOTP(@Query("UserName") String userName, @Query("Password") String password,
                                                 @Query("OTP") String otp, @Query("RemitterID") String remitterId,
                                                 @Query("MobileNumber") String mobileNumber);

    @POST("MoneyI/beneficiaryregister")
    Call<BeneRegiResponseData> beneficiaryregister(@Query("UserName") String userName, @Query("Password") String password,
                                                   @Query("MobileNumber") String mobileNumber, @Query("RecipientName") String recipientName,
                                                   @Query("AccountNo") String accountNo, @Query("IfscCode") String ifscCode);

    /**
     * Takes only the amount, with no beneficiary or pay mode, and returns MOneyinPaySlabResponse.
     */
    @POST("MoneyI/TransactionSlab")
    Call<MOneyinPaySlabResponse> TransactionSlab(@Query("UserName") String userName, @Query("Password") String password,
                                                 @Query("Amount") String amount);

    /**
     * The twelve parameters are positional in Java but named on the wire. Swapping two String
     * arguments still compiles and sends the values under the wrong names.
     */
    @POST("MoneyI/moneytransfer")
    Call<MoneyITrasnferResponse> moneytransfer(@Query("UserName") String userName, @Query("Password") String password,
                                               @Query("MobileNumber") String mobileNumber, @Query("RemitterName") String remitterName,
                                               @Query("BankName") String bankName, @Query("RecipientID") String recipientId,
                                               @Query("TPIN") String tpin, @Query("RecipientName") String recipientName,
                                               @Query("AccountNo") String accountNo, @Query("IfscCode") String ifscCode,
                                               @Query("PayMode") String payMode, @Query("Amount") String amount);

    /**
     * Verification takes most of the transfer fields but no amount, TPIN or pay mode.
     */
    @POST("MoneyI/Recepientrecipientverification")
    Call<RechargeResponse> Recepientrecipientverification(@Query("UserName") String userName, @Query("Password") String password,
                                                          @Query("BankName") String bankName, @Query("RecipientID") String recipientId,
                                                          @Query("MobileNumber") String mobileNumber, @Query("RecipientName") String recipientName,
                                                          @Query("AccountNo") String accountNo, @Query("RemitterName") String remitterName,
                                                          @Query("IfscCode") String ifscCode);

    /**
     * Removal is split across two calls: this one, then Recepientrecipientremoveconfirm, which
     * repeats the mobile number, remitter and recipient and adds an OTP.
     */
    @POST("MoneyI/Recepientrecipientremove")
    Call<RechargeResponse> Recepientrecipientremove(@Query("UserName") String userName, @Query("Password") String password,
                                                    @Query("MobileNumber") String mobileNumber, @Query("RecipientID") String recipientId,
                                                    @Query("RemitterID") String remitterId);

    @POST("MoneyI/Recepientrecipientremoveconfirm")
    Call<RechargeResponse> Recepientrecipientremoveconfirm(@Query("UserName") String userName, @Query("Password") String password,
                                                           @Query("MobileNumber") String mobileNumber, @Query("OTP") String otp,
                                                           @Query("RemitterID") String remitterId, @Query("RecipientID") String recipientId);
}
