/*
 * Reads the whole response body as text, logs it at verbose level, and returns that string
 * unparsed as the callback's result type.
 */
package com.alneto.motwonhomesh.net.OkGoUtil;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        //直接返回原始响应字符串，不做解析

        String data = response.body().string();

        Log.v("string:",data);

        return (T) data;
    }
}
