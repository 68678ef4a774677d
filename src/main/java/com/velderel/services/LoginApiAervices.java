/*
 * Declares login, KYC upload, verification and OTP-check calls for Retrofit. Login,
 * VerificationRequest and VerifyOtp send a JSON map. KycRequest instead sends a multipart form:
 * the three text fields are named by their @Part values, and the four file parts carry their own
 * names, set when each MultipartBody.Part is built.
 */
package com.velderel.services;

import com.velderel.pojoclass.LoginResponse;
import com.velderel.pojoclass.OtpSentResponse;

import java.util.HashMap;

import retrofit2.Call;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LoginApiAervices {

    @POST("Authentication/Login")
    Call<LoginResponse> Login(@Body HashMap<String, String> body);

    @Multipart
    @POST("Authentication/KycRequest")
    Call<OtpSentResponse> KycRequest(@Part("UserName") RequestBody userName, @Part("Password") RequestBody password,
                                     @Part("Terms") RequestBody terms, @Part MultipartBody.Part aadharFirstPage,
                                     @Part MultipartBody.Part aadharSecondPage, @Part MultipartBody.Part panCard,
                                     @Part MultipartBody.Part profilePicture);

    @POST("Authentication/VerificationRequest")
    Call<OtpSentResponse> VerificationRequest(@Body HashMap<String, String> body);

    @POST("Authentication/VerifyOtp")
    Call<OtpSentResponse> VerifyOtp(@Body HashMap<String, String> body);
}
