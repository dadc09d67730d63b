// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): only the members this app calls, written from its callers; sends real requests through okhttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/** Entry point: request builders. */
public class OkHttpUtils {
    private OkHttpUtils() {
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
