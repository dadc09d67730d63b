// Stand-in for RongCloud IM's RongIM (io.rong.imkit): a plain stand-in with no chat server. It keeps
// the connection state and a user-info cache on this device; users it has not cached are asked of
// the app's UserInfoProvider, as the IM library does when it shows a user.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static RongIM instance;
    private final Map<String, UserInfo> cache = new HashMap<>();
    private UserInfoProvider provider;
    private boolean cacheProvided;
    private String connectedToken;

    public interface UserInfoProvider {
        /** Returns the user at once, or null and hands it on later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public static void init(Context context) {
        if (instance == null) instance = new RongIM();
    }

    public static RongIM getInstance() {
        if (instance == null) instance = new RongIM();
        return instance;
    }

    public static void setUserInfoProvider(UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        getInstance().provider = userInfoProvider;
        getInstance().cacheProvided = isCacheUserInfo;
    }

    /** Connects with a login token; with no server here, a non-empty token is accepted. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onError("token is empty");
                } else {
                    getInstance().connectedToken = token;
                    callback.onSuccess(token);
                }
            }
        });
    }

    public boolean isConnected() {
        return connectedToken != null;
    }

    public void disconnect() {
        connectedToken = null;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) cache.put(userInfo.getUserId(), userInfo);
    }

    /** The user as the chat screens would show it: from the cache, else from the provider. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info == null && provider != null) {
            info = provider.getUserInfo(userId);
            if (info != null && cacheProvided) cache.put(userId, info);
        }
        return info;
    }

    public void enableNewComingMessageIcon(boolean enable) {
    }
}
