// Stand-in for the Umeng analytics UMConfigure; only remembers initialisation, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    private UMConfigure() {}

    public static void init(Context ctx, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
