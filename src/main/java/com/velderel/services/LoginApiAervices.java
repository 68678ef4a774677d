package com.velderel.services;

import com.velderel.pojoclass.LoginResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApiAervices {

    @POST("Authentication/Login")
    Call<LoginResponse> Login(@Body HashMap<String, String> body);
}
