/*
 * Declares the app's wallet, commission, support, bank-settlement, scheme, report, bill-payment
 * and recharge calls for Retrofit. Each method only declares an HTTP call: Retrofit turns it into
 * a Call that the caller must enqueue or execute, with paths resolved against the base URL of the
 * client that created the proxy. Two input styles are mixed. Some methods send credentials and
 * values as URL query parameters on a POST with an empty body; others send a JSON body built from
 * a HashMap or a request class. The client's Gson converter parses each response into the declared
 * type.
 */
package com.velderel.services;

import com.velderel.pojoclass.BankDetailsResponse;
import com.velderel.bank_settlement_pack.model_class.AddbankRequest;
import com.velderel.bank_settlement_pack.model_class.BankListRequest;
import com.velderel.bank_settlement_pack.model_class.BankListRes;
import com.velderel.bank_settlement_pack.model_class.InternalTransferRequest;
import com.velderel.bank_settlement_pack.model_class.RechargeResponse;
import com.velderel.bank_settlement_pack.model_class.transferb.transfstatlment.TransferStatlmentReq;
import com.velderel.pojo.balanceinformation.BalanceInformation;
import com.velderel.pojo.mobileplan.G;
import com.velderel.pojo.mobileplan.TOPUP;
import com.velderel.pojoclass.BBPSBillResponse;
import com.velderel.pojoclass.BBPSCategory;
import com.velderel.pojoclass.BillerResponse;
import com.velderel.pojoclass.Commision;
import com.velderel.pojoclass.CreateSchemeResponse;
import com.velderel.pojoclass.FindUsernameResponse;
import com.velderel.pojoclass.GetBalance;
import com.velderel.pojoclass.GetDebitBalanceResponse;
import com.velderel.pojoclass.OtpSentResponse;
import com.velderel.pojoclass.PaymentLoadResponse;
import com.velderel.pojoclass.RaiseComplainResponse;
import com.velderel.pojoclass.TicketReportResponse;
import com.velderel.pojoclass.UserBankResponse;
import com.velderel.pojoclass.GetBillResponse;
import com.velderel.pojoclass.OperatorList;
import com.velderel.pojoclass.RechargeHistory;
import com.velderel.pojoclass.SubCategoryResponse;
import com.velderel.pojoclass.UserNewsResponse;
import com.velderel.pojoclass.UserSchemesResponse;
import com.velderel.pojoclass.WalletDebitOTPResponse;
import com.velderel.pojoclass.WalletUserResponse;
import com.velderel.requestspojo.CreateSchemeRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * UserName and Password travel as query parameters. Retrofit URL-encodes them and leaves out
     * any parameter whose value is null.
     */
    @POST("Wallet/GetBalance")
    Call<GetBalance> getUserBalance(@Query("UserName") String userName, @Query("Password") String password);

    @POST("Wallet/GetUserNews")
    Call<UserNewsResponse> GetUserNews(@Query("UserName") String userName, @Query("Password") String password);

    /**
     * There is no path here: the caller passes the whole URL, absolute or relative to the base
     * URL, so any query string must already be built into it.
     */
    @GET
    Call<OtpSentResponse> getForgotTpin(@Url String url);

    /**
     * The map is written as a flat JSON object of string keys and values. Which keys are required
     * is settled between the caller and the server, not by this declaration.
     */
    @POST("Commission/GetCommissionMargin")
    Call<Commision> getCommissionMargin(@Body HashMap<String, String> body);

    @POST("Commission/GetCommissionReport")
    Call<Commision> getCommissionReport(@Body HashMap<String, String> body);

    /**
     * This takes no arguments, so Retrofit sends an empty POST body.
     */
    @POST("MoneyI/BankDownDetails")
    Call<BankDetailsResponse> BankDownDetails();
    @POST("Support/RaiseComplain")
    Call<RaiseComplainResponse> RaiseComplain(@Body HashMap<String, String> body);

    @POST("Support/TicketReport")
    Call<TicketReportResponse> ticketreport(@Body HashMap<String, String> body);
    @POST("Userservice/InternalTransfer")
    Call<BalanceInformation> getInternalTransfer(@Body InternalTransferRequest request);

    @POST("Userservice/BankWalletSettlement")
    Call<RechargeResponse> BankWalletSettlement(@Body TransferStatlmentReq request);

    @POST("Userservice/GetBankList")
    Call<BankListRes> getBankList(@Body BankListRequest request);

    @POST("Userservice/AddBank")
    Call<RechargeResponse> getaddbank(@Body AddbankRequest request);

    @POST("Userservice/DeleteBank")
    Call<RechargeResponse> getDeleteBank(@Body TransferStatlmentReq request);
    @POST("UserServices/CreateScheme")
    Call<CreateSchemeResponse> CreateScheme(@Body CreateSchemeRequest request);

    @POST("UserServices/GetUserSchemes")
    Call<UserSchemesResponse> getUserSchemes(@Query("UserName") String userName, @Query("Password") String password);

    /**
     * Unlike most calls here, the response is a bare JSON array, parsed straight into a list.
     */
    @POST("Bank/GetUserBankList")
    Call<List<UserBankResponse>> getUserbankList(@Body HashMap<String, String> body);

    @POST("Wallet/FindChildUserName")
    Call<FindUsernameResponse> FindChildUserName(@Body HashMap<String, String> body);

    @POST("Wallet/GetWalletofUser")
    Call<WalletUserResponse> GetWalletofUser(@Query("UserName") String userName, @Query("Password") String password,
                                             @Query("ChildUserName") String childUserName, @Query("Amount") String amount,
                                             @Query("Remarks") String remarks);

    /**
     * Shares its response type with GetWallettowalletdr, which repeats the same user, child and
     * amount and adds the OTP and remarks.
     */
    @POST("Wallet/WalletDebitOTP")
    Call<WalletDebitOTPResponse> WalletDebitOTP(@Query("UserName") String userName, @Query("Password") String password,
                                                @Query("ChildUserName") String childUserName, @Query("Amount") String amount);

    @POST("Wallet/GetWallettowalletdr")
    Call<WalletDebitOTPResponse> GetWallettowalletdr(@Query("UserName") String userName, @Query("Password") String password,
                                                     @Query("ChildUserName") String childUserName, @Query("Amount") String amount,
                                                     @Query("OTP") String otp, @Query("Remarks") String remarks);

    @POST("Wallet/GetDebitBalance")
    Call<GetDebitBalanceResponse> getdebitBalance(@Query("UserName") String userName, @Query("Password") String password,
                                                  @Query("ChildUserName") String childUserName, @Query("Amount") String amount,
                                                  @Query("Remarks") String remarks);

    @POST("Reports/PaymentTransferReport")
    Call<PaymentLoadResponse> getPaymentTransferReport(@Body HashMap<String, String> body);

    @POST("Reports/PaymentLoadReport")
    Call<PaymentLoadResponse> getPaymentLoadReport(@Body HashMap<String, String> body);
    @POST("RGBBPSASERVICES/Categories")
    Call<BBPSCategory> getBBPSCatagaryURL();

    /**
     * Integer query values are sent as decimal text. A null category or biller ID makes Retrofit
     * drop the parameter entirely.
     */
    @POST("RGBBPSASERVICES/SubCategories")
    Call<SubCategoryResponse> getSubCategories(@Query("category") Integer category);

    @POST("RGBBPSASERVICES/Billerparams")
    Call<BillerResponse> GetBillerparams(@Query("billerid") Integer billerId);

    /**
     * BillFetch and BillPayment sit under the Recharge prefix, not under RGBBPSASERVICES like the
     * category and biller lookups. Both take free-form maps.
     */
    @POST("Recharge/BillFetch")
    Call<GetBillResponse> validateUtilityBill(@Body HashMap<String, String> body);

    @POST("Recharge/BillPayment")
    Call<BBPSBillResponse> payBBPSBillURL(@Body HashMap<String, String> body);

    @POST("Recharge/OrderHistory")
    Call<RechargeHistory> getOrderHistory(@Query("UserName") String userName, @Query("Password") String password, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);

    @POST("Recharge/Operators")
    Call<List<OperatorList>> getOperators(@Query("ServiceName") String serviceName);

    /**
     * doRecharge reuses BBPSBillResponse, so a change to that class affects how both bill payments
     * and recharges are parsed.
     */
    @POST("Recharge/DoRecharge")
    Call<BBPSBillResponse> doRecharge(@Body HashMap<String, String> body);

    /**
     * getTopupPlans and getDataPlans hit the same endpoint with the same parameters; only the
     * declared element type differs. Gson maps the returned array into TOPUP or G objects, so the
     * caller must pick the method that matches the array the server returns for the given
     * planType.
     */
    @POST("Recharge/Plans")
    Call<List<TOPUP>> getTopupPlans(@Query("Operator") String operator, @Query("PlanType") String planType);

    @POST("Recharge/Plans")
    Call<List<G>> getDataPlans(@Query("Operator") String operator, @Query("PlanType") String planType);
}
