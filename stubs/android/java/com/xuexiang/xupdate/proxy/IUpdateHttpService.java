// Stand-in for XUpdate (com.xuexiang.xupdate.proxy.IUpdateHttpService): the interface the app's own network service implements.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** Network access used by the update check and the package download. */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** @param progress fraction downloaded, 0..1 */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
