/*
 * Keeps one shared Retrofit client, which getInstance rebuilds whenever UrlAddress.URL has changed
 * since the last build. get and post turn the parameter map into strings for query or form fields,
 * and postJson sends the map as JSON through Gson. All three go through run, which performs the
 * request on an IO thread and calls the BaseSubscriber back on the main thread.
 */
package com.alneto.motwonhomesh.net.util;

import android.content.Context;

import com.alneto.motwonhomesh.net.UrlAddress;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client on UrlAddress.URL. Requests run on an IO thread and replies come back on the
 * main thread.
 */
public class RetrofitClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built lazily on first use and replaced when the base URL changes.
     */
    private static RetrofitClient instance;
    private final BaseApiService apiService;
    private final String baseUrl;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // A connect or read that exceeds 20 seconds reaches the subscriber as an IOException,
        // which becomes a network error.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BaseApiService.class);
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        // Switching UrlAddress.URL at runtime gives a new client on the next call; synchronized so
        // two threads cannot build two clients at once.
        if (instance == null || !instance.baseUrl.equals(UrlAddress.URL)) {
            instance = new RetrofitClient(UrlAddress.URL);
        }
        return instance;
    }

    /**
     * Returns the same instance, so calls can be chained.
     */
    public RetrofitClient createBaseApi() {
        return this;
    }

    public void get(String url, Map params, BaseSubscriber<BaseResponse> subscriber) {
        run(apiService.get(url, toStrings(params)), subscriber);
    }

    public void post(String url, Map params, BaseSubscriber<BaseResponse> subscriber) {
        run(apiService.post(url, toStrings(params)), subscriber);
    }

    /** Sends the map as a JSON body, so numbers, booleans, lists and beans keep their types. */
    public void postJson(String url, Map params, BaseSubscriber<BaseResponse> subscriber) {
        run(apiService.postJson(url, RequestBody.create(JSON, new Gson().toJson(params))), subscriber);
    }

    /**
     * Null values are dropped and the rest become text, for example {page: 1, key: null} becomes
     * {"page": "1"}.
     */
    private static Map<String, String> toStrings(Map<?, ?> params) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            // Retrofit rejects null values in @QueryMap and @FieldMap with an
            // IllegalArgumentException, so null entries are left out instead of sent.
            if (e.getValue() != null) map.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return map;
    }

    private static void run(Observable<BaseResponse> observable, BaseSubscriber<BaseResponse> subscriber) {
        // The network call runs off the main thread, and the subscriber's callbacks run on the
        // main thread, where they can update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
