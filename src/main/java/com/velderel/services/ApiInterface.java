package com.velderel.services;

import com.velderel.pojo.mobileplan.G;
import com.velderel.pojo.mobileplan.TOPUP;
import com.velderel.pojoclass.BBPSBillResponse;
import com.velderel.pojoclass.BBPSCategory;
import com.velderel.pojoclass.BillerResponse;
import com.velderel.pojoclass.Commision;
import com.velderel.pojoclass.GetBalance;
import com.velderel.pojoclass.GetBillResponse;
import com.velderel.pojoclass.OperatorList;
import com.velderel.pojoclass.OtpSentResponse;
import com.velderel.pojoclass.RechargeHistory;
import com.velderel.pojoclass.SubCategoryResponse;
import com.velderel.pojoclass.UserNewsResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    @POST("Wallet/GetBalance")
    Call<GetBalance> getUserBalance(@Query("UserName") String userName, @Query("Password") String password);

    @POST("Wallet/GetUserNews")
    Call<UserNewsResponse> GetUserNews(@Query("UserName") String userName, @Query("Password") String password);

    @GET
    Call<OtpSentResponse> getForgotTpin(@Url String url);

    @POST("Commission/GetCommissionMargin")
    Call<Commision> getCommissionMargin(@Body HashMap<String, String> body);

    @POST("RGBBPSASERVICES/Categories")
    Call<BBPSCategory> getBBPSCatagaryURL();

    @POST("RGBBPSASERVICES/SubCategories")
    Call<SubCategoryResponse> getSubCategories(@Query("category") Integer category);

    @POST("RGBBPSASERVICES/Billerparams")
    Call<BillerResponse> GetBillerparams(@Query("billerid") Integer billerId);

    @POST("Recharge/BillFetch")
    Call<GetBillResponse> validateUtilityBill(@Body HashMap<String, String> body);

    @POST("Recharge/BillPayment")
    Call<BBPSBillResponse> payBBPSBillURL(@Body HashMap<String, String> body);

    @POST("Recharge/OrderHistory")
    Call<RechargeHistory> getOrderHistory(@Query("UserName") String userName, @Query("Password") String password, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);

    @POST("Recharge/Operators")
    Call<List<OperatorList>> getOperators(@Query("ServiceName") String serviceName);

    @POST("Recharge/DoRecharge")
    Call<BBPSBillResponse> doRecharge(@Body HashMap<String, String> body);

    @POST("Recharge/Plans")
    Call<List<TOPUP>> getTopupPlans(@Query("Operator") String operator, @Query("PlanType") String planType);

    @POST("Recharge/Plans")
    Call<List<G>> getDataPlans(@Query("Operator") String operator, @Query("PlanType") String planType);
}
