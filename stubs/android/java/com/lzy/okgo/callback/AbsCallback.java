// Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback): only the members this app calls, written from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * convertResponse runs on a background thread; onSuccess / onError run on the main thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Called when the request fails, the server answers non-2xx, or convertResponse throws. */
    public void onError(Response<T> response) {
    }
}
