package com.alneto.motwonhomesh.utils;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects to RongCloud IM with the user's token and reports the outcome to the host.
 */
public class RongConnectUtil {

    /** Told whether the chat connection succeeded. */
    public interface RongInterface {
        void onConnSuccess();

        void onConnFail();
    }

    private final RongInterface rongInterface;

    public RongConnectUtil(RongInterface rongInterface) {
        this.rongInterface = rongInterface;
    }

    public void connect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.i("RongConnectUtil", "connected as " + userId);
                rongInterface.onConnSuccess();
            }

            @Override
            public void onError(String reason) {
                Log.e("RongConnectUtil", "connect failed: " + reason);
                rongInterface.onConnFail();
            }
        });
    }
}
