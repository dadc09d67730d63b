package com.alneto.motwonhomesh.net.util;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The three request forms: GET with query parameters, POST with form fields, POST with a JSON body.
 */
public interface BaseApiService {

    @GET
    Observable<BaseResponse> get(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> post(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Observable<BaseResponse> postJson(@Url String url, @Body RequestBody body);
}
