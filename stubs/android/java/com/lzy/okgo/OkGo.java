// Stand-in for OkGo 3.x (com.lzy.okgo): only the members this app calls, written from its callers; sends real requests through okhttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

/** Entry point: builds POST requests. */
public class OkGo {
    private OkGo() {
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
