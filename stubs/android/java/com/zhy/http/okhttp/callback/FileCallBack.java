// Stand-in for okhttputils (com.zhy.http.okhttp.callback.FileCallBack): only the members this app calls, written from its callers.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes the response body to destFileDir/destFileName, reporting progress (0..1) through
 * inProgress on the main thread, and delivers the written file.
 */
public abstract class FileCallBack extends Callback<File> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body");
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        long sum = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                sum += n;
                if (total > 0) {
                    int percent = (int) (sum * 100 / total);
                    // Progress is posted only when the whole percentage changes, while okhttputils
                    // posts it after every buffer read.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final float progress = sum * 1.0f / total;
                        MAIN.post(() -> inProgress(progress, total, id));
                    }
                }
            }
            out.flush();
        }
        // With no known length, this stub posts a single final progress of 1 with the byte count;
        // okhttputils divides by the length on every read instead.
        if (total <= 0) {
            final long size = sum;
            MAIN.post(() -> inProgress(1f, size, id));
        }
        return file;
    }
}
