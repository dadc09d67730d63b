// Stand-in for the Umeng common SDK (com.umeng.commonsdk): a plain stand-in; nothing leaves this machine.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }
}
