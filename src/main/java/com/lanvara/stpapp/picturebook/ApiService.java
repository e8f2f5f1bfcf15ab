/*
 * Declares Retrofit GET and POST calls that take their full URL per call and parse the response
 * body into a Gson JsonObject.
 */
package com.lanvara.stpapp.picturebook;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<JsonObject> get(@Url String url);

    @POST
    Call<JsonObject> post(@Url String url, @Body RequestBody body);
}
