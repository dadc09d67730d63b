/*
 * Serves XUpdate's network calls by routing each kind to a different client. GET goes through the
 * app's Retrofit client and reports the parsed base response as JSON text. POST goes through
 * OkHttpUtils with parameters flattened to strings. Downloads go to a file through OkHttpUtils,
 * with progress passed on. Each result goes straight back through the callback XUpdate supplied,
 * and no state is kept between calls.
 */
package com.alneto.motwonhomesh.net.http;

import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.RetrofitClient;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * <pre>
 *     desc   : 版本更新请求服务：GET 基于 Retrofit，POST 与下载基于 OkHttpUtils
 * </pre>
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {

        RetrofitClient.getInstance(BaseApplication.getInstance())
                .createBaseApi()
                .get(url, params, new BaseSubscriber<BaseResponse>(BaseApplication.getInstance()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A null throwable is still forwarded to XUpdate; only the stack-trace
                        // print is skipped.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse response) {

                        // The body arrives already parsed as BaseResponse, so Gson turns it back
                        // into the JSON string that XUpdate's success callback takes.
                        String json = new Gson().toJson(response);
                        Log.e("tag", "成功*********"+ json);

                        callBack.onSuccess(json);
                    }
                });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callBack) {

        // Parameters pass through transform first, so each value is sent as its toString form.
        OkHttpUtils.post().url(url)
                .params(transform(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onSuccess(response);
                    }
                });
    }

    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        // Start, progress, error and the finished file at path/fileName are each relayed to
        // XUpdate's download callback as they happen.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The base class's setup runs first, and then XUpdate hears once that the
                        // download is starting.
                        callback.onStart();
                    }
                });
    }

    /**
     * Empty body: a download already running is not stopped by this call.
     */
    @Override
    public void cancelDownload(String url) {

    }

    /**
     * 将参数转换为Map<String, String>
     */
    private Map<String, String> transform(Map<String, Object> params) {
        // The TreeMap orders fields by key, so the POST sends them alphabetically. Keys are cast
        // to String, and a null value fails at toString with a NullPointerException.
        Map<String, String> maps = new TreeMap<>();
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            maps.put((String) entry.getKey(), entry.getValue().toString());
        }
        return maps;
    }
}
