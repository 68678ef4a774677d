package com.velderel.services;

import com.velderel.RechargeResponse.RechargeResponse;
import com.velderel.imoney_pojo.transfer.MoneyITrasnferResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The first money-transfer flow's calls (only those the second flow's beneficiary adapter names).
 */
public interface ServiceCallApiMoneyI {

    @POST("MoneyI/moneytransfer")
    Call<MoneyITrasnferResponse> moneytransfer(@Query("UserName") String userName, @Query("Password") String password,
                                               @Query("Mobile") String mobile, @Query("RemitterName") String remitterName,
                                               @Query("BankName") String bankName, @Query("BeneId") String beneId,
                                               @Query("TPIN") String tpin, @Query("BeneName") String beneName,
                                               @Query("Account") String account, @Query("IFSC") String ifsc,
                                               @Query("Type") String type, @Query("Amount") String amount);

    @POST("MoneyI/Recepientrecipientremove")
    Call<RechargeResponse> Recepientrecipientremove(@Query("UserName") String userName, @Query("Password") String password,
                                                    @Query("Mobile") String mobile, @Query("BeneId") String beneId,
                                                    @Query("RemitterId") String remitterId);

    @POST("MoneyI/Recepientrecipientremoveconfirm")
    Call<RechargeResponse> Recepientrecipientremoveconfirm(@Query("UserName") String userName, @Query("Password") String password,
                                                           @Query("Mobile") String mobile, @Query("OTP") String otp,
                                                           @Query("RemitterId") String remitterId, @Query("BeneId") String beneId);

    @POST("MoneyI/Recepientrecipientverification")
    Call<RechargeResponse> Recepientrecipientverification(@Query("UserName") String userName, @Query("Password") String password,
                                                          @Query("BankName") String bankName, @Query("BeneId") String beneId,
                                                          @Query("Mobile") String mobile, @Query("BeneName") String beneName,
                                                          @Query("Account") String account, @Query("RemitterName") String remitterName,
                                                          @Query("IFSC") String ifsc);
}
