// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest): only the members this app calls, written from its callers; sends real requests through okhttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request: form-encoded, or multipart/form-data when it carries files or
 * isMultipart(true) was set. Values added under the same key are all sent.
 */
public class PostRequest<T> {
    private static final String TAG = "OkGo";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static Handler mainHandler;

    private final String url;
    private final List<Map.Entry<String, String>> textParams = new ArrayList<>();
    private final List<Map.Entry<String, File>> fileParams = new ArrayList<>();
    private boolean multipart;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        if (key != null && value != null) textParams.add(new AbstractMap.SimpleEntry<>(key, value));
        return this;
    }

    public PostRequest<T> params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) fileParams.add(new AbstractMap.SimpleEntry<>(key, file));
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        final Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).post(buildBody());
            if (tag != null) builder.tag(tag);
            request = builder.build();
        } catch (RuntimeException e) {
            fail(callback, e);
            return;
        }
        // Only onSuccess or onError is ever called; the library also calls onStart before the
        // request and onFinish after it, and can answer from its cache.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message() + " for " + url);
                    }
                    final T body = callback.convertResponse(raw);
                    runOnMain(() -> callback.onSuccess(new Response<T>(body)));
                } catch (Throwable t) {
                    fail(callback, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private RequestBody buildBody() {
        if (!multipart && fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : textParams) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : textParams) mb.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : fileParams) {
            File f = e.getValue();
            String type = URLConnection.guessContentTypeFromName(f.getName());
            MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
            mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mt, f));
        }
        if (textParams.isEmpty() && fileParams.isEmpty()) {
            // a multipart body needs at least one part
            return new FormBody.Builder().build();
        }
        return mb.build();
    }

    private void fail(final AbsCallback<T> callback, Throwable t) {
        Log.w(TAG, "POST " + url + " failed", t);
        // The error Response carries only a null body; in the library it also holds the exception
        // and the raw call and response.
        runOnMain(() -> callback.onError(new Response<T>(null)));
    }

    private static synchronized void runOnMain(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }
}
