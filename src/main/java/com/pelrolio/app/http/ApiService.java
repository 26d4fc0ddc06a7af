package com.pelrolio.app.http;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The generic calls HttpClient and HttpClientTk make: a form POST of the builder's params and a
 * GET, each to the builder's url, answered as a raw body.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> executePost(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Call<ResponseBody> executeGet(@Url String url);
}
