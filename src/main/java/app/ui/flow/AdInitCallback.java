/*
 * Receives the ad SDK's init result: on success it hands control to the stored launcher activity,
 * and on failure it records the failure globally and lets LauncherActivity handle it.
 */
package app.ui.flow;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renroro.wup.duokaib.activity.LauncherActivity;

import app.ui.base.AppConfig;

/**
 * 广告初始化回调
 */
public class AdInitCallback implements TTAdSdk.InitCallback {
    /**
     * Kept public and non-final because LauncherInitTask points it at a newer launcher while init
     * is still pending.
     */
    public LauncherActivity activity;

    public AdInitCallback(LauncherActivity instance) {
        activity = instance;
    }

    @Override
    public void success() {
        Log.i("广告TAG", "初始化成功");
        activity.proceed();
    }

    @Override
    public void fail(int code, String msg) {
        Log.i("广告TAG", "初始化失败");
        // LauncherInitTask checks this flag and sends every later launch straight to login.
        AppConfig.adFailed = true;
        LauncherActivity.onAdSdkFailed(activity);
    }
}
