package com.velderel.services;

import com.velderel.pojoclass.ChangePasswordResponse;
import com.velderel.pojoclass.GetUserProfileDetails;
import com.velderel.requestspojo.ChangePasswordRequest;
import com.velderel.requestspojo.ChangeTpinRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProfileApiService {

    @POST("ProfileServices/GetUserProfile")
    Call<GetUserProfileDetails> getUserProfileDetails(@Body HashMap<String, String> body);

    @POST("ProfileServices/ChangePassword")
    Call<ChangePasswordResponse> ChangePasswordResponse(@Body ChangePasswordRequest request);

    @POST("ProfileServices/ChangeTpin")
    Call<ChangePasswordResponse> ChangeTpinResponse(@Body ChangeTpinRequest request);
}
