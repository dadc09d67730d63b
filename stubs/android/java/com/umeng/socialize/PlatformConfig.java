// Stand-in for Umeng share's platform keys (com.umeng.socialize): it only keeps what the app sets.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String secret) {
        KEYS.put("WEIXIN", appId);
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("QQ", appId);
    }
}
