// Stand-in for the Bugly crash-report SDK: a plain stand-in; nothing leaves this machine.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static boolean initialized;

    public static void init(Context context, String appId, boolean debug) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
