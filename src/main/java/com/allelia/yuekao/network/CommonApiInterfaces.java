/*
 * Retrofit service that takes the request URL at call time through @Url, so one interface serves
 * any endpoint; params go into the query string for GET, POST and DELETE alike, and the response
 * body is returned as a String.
 */
package com.allelia.yuekao.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommonApiInterfaces {

    @GET
    Observable<String> commonGet(
            @Url String url
    );

    @GET
    Observable<String> commonGet(
            @Url String url,
            @QueryMap Map<String, Object> params
    );

    @POST
    Observable<String> commonPost(
            @Url String url,
            @QueryMap Map<String, Object> params
    );

    @DELETE
    Observable<String> commonDelete(
            @Url String url,
            @QueryMap Map<String, Object> params
    );

}
