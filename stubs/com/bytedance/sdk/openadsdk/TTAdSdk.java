// Stand-in for the Pangle (ByteDance) ad SDK entry point TTAdSdk; no ads are shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean initialized;

    private TTAdSdk() {}

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Always succeeds; Pangle's init can fail.
     */
    public static void init(Context ctx, TTAdConfig cfg, InitCallback cb) {
        config = cfg;
        initialized = true;
        if (cb != null) {
            cb.success();
        }
    }

    public static boolean isInitSuccess() {
        return initialized;
    }
}
