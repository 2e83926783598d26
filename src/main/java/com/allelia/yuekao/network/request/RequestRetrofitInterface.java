/*
 * Retrofit service whose methods each take a full or relative URL through @Url and return an
 * unparsed ResponseBody call, so callers choose the path for each request. GET variants put the
 * map into the query string; POST variants send no body, a map serialised by the configured
 * converter, or a prebuilt RequestBody with an explicit Content-Type header.
 */
package com.allelia.yuekao.network.request;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RequestRetrofitInterface {

    /**
     * get请求
     */
    @GET
    Call<ResponseBody> getRequest(@Url String path);
    @GET
    Call<ResponseBody> getRequest(@Url String path, @QueryMap Map<String,Object> body);
    /**
     * get请求
     */
    @GET()
    Call<ResponseBody> Get(@Url String path, @QueryMap Map<String, Object> map);

    /**
     * post请求
     */
    @POST
    Call<ResponseBody> postRequest(@Url String path);
    @POST
    Call<ResponseBody> postRequest(@Url String path, @Body Map<String, Object> body);
    /**
     * post请求
     */
    @POST
    Call<ResponseBody> Post(@Url String path,
                            @Header("Content-Type") String contentType,
                            @Body RequestBody body);



}
