/*
 * Declares profile calls for Retrofit: reading the profile, changing the password and TPIN,
 * registering a user, and listing patterns, states and cities. Typed requests go out as JSON
 * through Gson. Password and TPIN changes both parse into ChangePasswordResponse.
 */
package com.velderel.services;

import com.velderel.pojoclass.ChangePasswordResponse;
import com.velderel.pojoclass.GetUserProfileDetails;
import com.velderel.pojoclass.UserPatternsResponse;
import com.velderel.pojoclass.UserRegistrationResponse;
import com.velderel.requestspojo.ChangePasswordRequest;
import com.velderel.requestspojo.ChangeTpinRequest;
import com.velderel.requestspojo.UserRegistrationRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProfileApiService {

    @POST("ProfileServices/GetUserProfile")
    Call<GetUserProfileDetails> getUserProfileDetails(@Body HashMap<String, String> body);

    @POST("ProfileServices/ChangePassword")
    Call<ChangePasswordResponse> ChangePasswordResponse(@Body ChangePasswordRequest request);

    @POST("ProfileServices/ChangeTpin")
    Call<ChangePasswordResponse> ChangeTpinResponse(@Body ChangeTpinRequest request);

    @POST("ProfileServices/UserRegistration")
    Call<UserRegistrationResponse> UserRegistration(@Body UserRegistrationRequest request);

    @POST("ProfileServices/UserPatterns")
    Call<UserPatternsResponse> UserPatterns(@Body HashMap<String, String> body);

    /**
     * States come back as a plain JSON array of names. Cities have no fixed path, so the caller
     * builds the whole URL for each lookup.
     */
    @GET("ProfileServices/StatesName")
    Call<List<String>> StatesName();

    @GET
    Call<List<String>> CitiesName(@Url String url);
}
