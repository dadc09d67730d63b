// Stand-in for XUpdate (com.xuexiang.xupdate.UpdateManager and its Builder): only the members this app calls, written from its callers.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.Locale;
import java.util.TreeMap;

/**
 * One update check: asks the global IUpdateHttpService for the version info, parses it with the
 * builder's parser and, when a newer versionCode is offered, shows a prompt dialog that can
 * download the package through the same service. Failures go to the global failure listener.
 */
public class UpdateManager {
    private static final String TAG = "XUpdate";
    static final int ERROR_CHECK_REQUEST = 2000;
    static final int ERROR_CHECK_PARSE = 2001;
    static final int ERROR_PROMPT = 3000;
    static final int ERROR_DOWNLOAD = 4000;

    private final Context context;
    private final String updateUrl;
    private final Boolean wifiOnly;
    private final IUpdateParser parser;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder b) {
        this.context = b.context;
        this.updateUrl = b.updateUrl;
        this.wifiOnly = b.wifiOnly;
        this.parser = b.parser;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private Boolean wifiOnly;
        private IUpdateParser parser;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder isWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            new UpdateManager(this).check();
        }
    }

    private void check() {
        XUpdate cfg = XUpdate.get();
        IUpdateHttpService service = cfg.httpService;
        if (service == null) {
            Log.w(TAG, "XUpdate has no IUpdateHttpService (init not done); update check skipped");
            return;
        }
        boolean onlyWifi = wifiOnly != null ? wifiOnly : cfg.wifiOnly;
        // Off Wi-Fi, this stub ends the check with only a debug log. XUpdate itself reports a
        // no-Wi-Fi error to the failure listener.
        if (onlyWifi && !isWifi()) {
            debug("not on Wi-Fi; update check skipped");
            return;
        }
        if (TextUtils.isEmpty(updateUrl)) {
            fail(ERROR_CHECK_REQUEST, "update url is empty", null);
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onMain(() -> handleResult(result));
            }

            @Override
            public void onError(Throwable throwable) {
                onMain(() -> fail(ERROR_CHECK_REQUEST, "version check failed", throwable));
            }
        };
        debug("checking " + updateUrl + (cfg.get ? " (GET)" : " (POST)"));
        try {
            if (cfg.get) {
                service.asyncGet(updateUrl, new TreeMap<String, Object>(), callback);
            } else {
                service.asyncPost(updateUrl, new TreeMap<String, Object>(), callback);
            }
        } catch (RuntimeException e) {
            fail(ERROR_CHECK_REQUEST, "version check failed", e);
        }
    }

    private void handleResult(String result) {
        debug("version check result: " + result);
        if (parser == null) {
            fail(ERROR_CHECK_PARSE, "no IUpdateParser set", null);
            return;
        }
        UpdateEntity entity;
        try {
            entity = parser.parseJson(result);
        } catch (Throwable t) {
            fail(ERROR_CHECK_PARSE, "cannot parse version info", t);
            return;
        }
        if (entity == null) {
            fail(ERROR_CHECK_PARSE, "parser returned no version info", null);
            return;
        }
        int current = appVersionCode();
        // When no newer version is offered, this stub only logs. XUpdate reports a no-new-version
        // error to the failure listener instead.
        if (!entity.isHasUpdate() || entity.getVersionCode() <= current) {
            debug("no newer version (installed " + current + ", offered " + entity.getVersionCode() + ")");
            return;
        }
        showPrompt(entity);
    }

    private void showPrompt(final UpdateEntity entity) {
        // Without a running Activity, this stub gives up with an error. XUpdate can still show its
        // prompt from a plain Context by starting its own dialog Activity.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            fail(ERROR_PROMPT, "cannot show the update prompt without a running Activity", null);
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        root.setPadding(pad, pad, pad, dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView title = text("是否升级到" + entity.getVersionName() + "版本？", 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        StringBuilder content = new StringBuilder();
        if (entity.getSize() > 0) {
            content.append("新版本大小：").append(String.format(Locale.US, "%.1fM", entity.getSize() / 1024f)).append('\n');
        }
        content.append(entity.getUpdateContent() == null ? "" : entity.getUpdateContent());
        TextView body = text(content.toString(), 15);
        body.setPadding(0, dp(12), 0, dp(8));
        root.addView(body);
        final TextView status = text("", 14);
        status.setVisibility(View.GONE);
        root.addView(status);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final boolean[] downloading = {false};
        if (!entity.isForce()) {
            Button cancel = button("取消");
            cancel.setOnClickListener(v -> dialog.dismiss());
            buttons.addView(cancel);
        }
        final Button update = button("更新");
        update.setOnClickListener(v -> {
            if ("确定".contentEquals(update.getText())) {
                dialog.dismiss();
                return;
            }
            update.setEnabled(false);
            status.setVisibility(View.VISIBLE);
            status.setText("准备下载…");
            downloading[0] = true;
            download(entity, status, update, downloading);
        });
        buttons.addView(update);
        dialog.setOnDismissListener(d -> {
            IUpdateHttpService service = XUpdate.get().httpService;
            if (downloading[0] && service != null) {
                downloading[0] = false;
                service.cancelDownload(entity.getDownloadUrl());
            }
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(!entity.isForce());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void download(UpdateEntity entity, final TextView status, final Button update, final boolean[] downloading) {
        IUpdateHttpService service = XUpdate.get().httpService;
        String url = entity.getDownloadUrl();
        if (service == null || TextUtils.isEmpty(url)) {
            downloadFailed(status, update, downloading, new IllegalStateException("no download url or service"));
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getCacheDir();
        try {
            service.download(url, dir.getAbsolutePath(), fileNameOf(url), new IUpdateHttpService.DownloadCallback() {
                @Override
                public void onStart() {
                    onMain(() -> status.setText("开始下载…"));
                }

                @Override
                public void onProgress(float progress, long total) {
                    final int percent = Math.round((progress <= 1f ? progress * 100f : progress));
                    onMain(() -> status.setText("正在下载 " + Math.max(0, Math.min(100, percent)) + "%"));
                }

                @Override
                public void onSuccess(File file) {
                    onMain(() -> {
                        downloading[0] = false;
                        debug("downloaded to " + file);
                        status.setText("下载完成");
                        // A finished download starts no install. The button then only closes the
                        // dialog, whereas XUpdate goes on to install the downloaded package.
                        update.setText("确定");
                        update.setEnabled(true);
                    });
                }

                @Override
                public void onError(Throwable throwable) {
                    onMain(() -> downloadFailed(status, update, downloading, throwable));
                }
            });
        } catch (RuntimeException e) {
            downloadFailed(status, update, downloading, e);
        }
    }

    private void downloadFailed(TextView status, Button update, boolean[] downloading, Throwable t) {
        downloading[0] = false;
        status.setText("下载失败" + (t != null && t.getMessage() != null ? "：" + t.getMessage() : ""));
        update.setText("重试");
        update.setEnabled(true);
        fail(ERROR_DOWNLOAD, "download failed", t);
    }

    static String fileNameOf(String url) {
        try {
            String p = Uri.parse(url).getLastPathSegment();
            if (!TextUtils.isEmpty(p)) return p;
        } catch (RuntimeException ignored) {
            // fall through to plain string handling
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "update.apk" : name;
    }

    private int appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.w(TAG, "cannot read own versionCode", e);
            return 0;
        }
    }

    private boolean isWifi() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void fail(int code, String message, Throwable cause) {
        UpdateError error = new UpdateError(code, message, cause);
        Log.e(TAG, error.toString(), cause);
        OnUpdateFailureListener l = XUpdate.get().failureListener;
        if (l != null) l.onFailure(error);
    }

    private void debug(String msg) {
        if (XUpdate.get().debug) Log.d(TAG, msg);
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(0xFF222222);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    private Button button(String label) {
        Button b = new Button(context);
        b.setText(label);
        b.setTextColor(0xFF1E6FD9);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setAllCaps(false);
        return b;
    }
}
