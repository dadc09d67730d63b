// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall): only the members this app calls, written from its callers; runs the request through okhttp.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a built request asynchronously. onBefore, inProgress, onResponse and onError reach the
 * callback on the main thread; the body is parsed on okhttp's worker thread.
 */
public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static Handler mainHandler;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        final Call call = CLIENT.newCall(request);
        runOnMain(() -> callback.onBefore(request, id));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                runOnMain(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    runOnMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    runOnMain(() -> callback.onError(c, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static synchronized void runOnMain(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }
}
