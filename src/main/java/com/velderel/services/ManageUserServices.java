/*
 * Declares one Retrofit POST that sends a JSON map and expects a bare JSON array of
 * ChildUsersResponse objects.
 */
package com.velderel.services;

import com.velderel.pojoclass.ChildUsersResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls on the users under the logged-in distributor.
 */
public interface ManageUserServices {

    @POST("ManageUser/ChildUsers")
    Call<List<ChildUsersResponse>> ChildUsers(@Body HashMap<String, String> body);
}
