// Stand-in for Umeng's UMShareAPI (com.umeng.socialize): a plain stand-in for a sign-in service. There
// is no WeChat client or server here, so a sign-in starts and then fails with that reason.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE,
                        new IllegalStateException(platform + " 客户端未安装（" + PlatformConfig.KEYS.get(platform.name()) + "）"));
            }
        });
    }
}
