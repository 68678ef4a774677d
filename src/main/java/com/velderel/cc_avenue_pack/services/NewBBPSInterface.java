/*
 * Declares the Retrofit endpoints for bill payments: categories, sub-categories, biller
 * parameters, bill fetch and payment. Retrofit generates the implementation, and each method
 * returns a Call that the caller must execute or enqueue. Id-based methods put the id in the URL
 * query. Map-based methods send the HashMap as a JSON body.
 */
package com.velderel.cc_avenue_pack.services;

import com.velderel.cc_avenue_pack.model_class.billfetchmodel.FetchBillCCAvenueResponse;
import com.velderel.cc_avenue_pack.new_modelclass.NewBillerParamResponse;
import com.velderel.pojoclass.BBPSCategory;
import com.velderel.pojoclass.BillerResponse;
import com.velderel.pojoclass.GetBillResponse;
import com.velderel.pojoclass.SubCategoryResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewBBPSInterface {
    @POST("RGBBPSASERVICES/BillerparamsCCA")
    Call<BillerResponse> getBillerparameters(@Query("billerid") Integer billerId);

    @POST("RGBBPSASERVICES/Fetchbillpayment")
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    Call<FetchBillCCAvenueResponse> getFetchbillpayment(@Body HashMap<String, String> params);

    @POST("RGBBPSASERVICES/billpayment")
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    Call<GetBillResponse> getbillpayment(@Body HashMap<String, String> params);

    /**
     * Hits the same endpoint with the same query as getBillerparameters, but parses the reply into
     * NewBillerParamResponse instead.
     */
    @POST("RGBBPSASERVICES/BillerparamsCCA")
    Call<NewBillerParamResponse> getBillerparameters2(@Query("billerid") Integer billerId);
    @POST("RGBBPSASERVICES/SubCategories")
    Call<SubCategoryResponse> getAllOperators(@Query("category") Integer category);
    @POST("RGBBPSASERVICES/Categories")
    Call<BBPSCategory> getBBPSCatagaries();

    /**
     * Unlike the other map-based methods, this one uses the Recharge path and sets no explicit
     * Content-Type or Cache-Control headers.
     */
    @POST("Recharge/BillFetch")
    Call<GetBillResponse> validateUtilityBill(@Body HashMap<String, String> params);
}
