/*
 * Declares calls for distributor statements, transactions and payment requests. Most calls send a
 * JSON map; SendPaymentRequest sends a typed object.
 */
package com.velderel.services;

import com.velderel.pojoclass.ChildPaymentRequestResponse;
import com.velderel.pojoclass.DistStatementsResponse;
import com.velderel.pojoclass.DistTransactionResponse;
import com.velderel.pojoclass.PaymentRequestPojo;
import com.velderel.pojoclass.SendPaymentRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reports and payment requests: statements, transactions, the user's own payment requests and those of its children.
 */
public interface ReportsApiServices {

    @POST("Reports/DistStatementReport")
    Call<DistStatementsResponse> DistStatementReport(@Body HashMap<String, String> body);

    @POST("Reports/DistTransactionReport")
    Call<DistTransactionResponse> DistTransactionReport(@Body HashMap<String, String> body);

    /**
     * The two child listings and the user's own history all return a bare JSON array of
     * ChildPaymentRequestResponse. A field added to that class therefore appears in all three.
     */
    @POST("PaymentRequest/ChildPaymentRequest")
    Call<List<ChildPaymentRequestResponse>> ChildPaymentRequest(@Body HashMap<String, String> body);

    @POST("PaymentRequest/ChildPaymentReportHistory")
    Call<List<ChildPaymentRequestResponse>> ChildPaymentReportHistory(@Body HashMap<String, String> body);

    @POST("PaymentRequest/SendPaymentRequest")
    Call<PaymentRequestPojo> SendPaymentRequest(@Body SendPaymentRequest body);

    @POST("PaymentRequest/PaymentRequestHistory")
    Call<List<ChildPaymentRequestResponse>> PaymentRequestHistory(@Body HashMap<String, String> body);

    /**
     * Updating a request answers with the same PaymentRequestPojo type as sending one. Which
     * request is changed, and how, is carried only in the map's keys.
     */
    @POST("PaymentRequest/UpdatePaymentRequest")
    Call<PaymentRequestPojo> UpdatePaymentRequest(@Body HashMap<String, String> body);
}
