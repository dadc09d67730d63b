// Stand-in for okhttputils (com.zhy.http.okhttp.callback.StringCallback): only the members this app calls, written from its callers.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/** Delivers the response body as a string. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body() != null ? response.body().string() : "";
    }
}
