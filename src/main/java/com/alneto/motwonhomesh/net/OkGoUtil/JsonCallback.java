package com.alneto.motwonhomesh.net.OkGoUtil;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        //直接返回原始响应字符串，不做解析

        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        String data = response.body().string();

        Log.v("string:",data);

        Gson gson = new Gson();

        return (T) data;
    }
}
