/*
 * Drives the launcher's first step. If no ad SDK init has failed yet, it sets up Umeng analytics.
 * It then proceeds at once if the ad SDK is already up; otherwise it starts the SDK with an
 * AdInitCallback, or hands the pending callback to this launcher. After a recorded failure it
 * opens LoginActivity and finishes the launcher instead. The static callback and the
 * CommonUtils.adSdkInitialized flag are shared by all launcher instances, so TTAdSdk.init is
 * called only while that flag is still false.
 */
package app.ui.flow;

import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.activity.LauncherActivity;
import com.renroro.wup.duokaib.activity.LoginActivity;
import com.renroro.wup.duokaib.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ui.base.AppConfig;
import common.util.CommonUtils;

/**
 * 启动页初始化：友盟统计与广告 SDK
 */
public final class LauncherInitTask implements Runnable {
    public final LauncherActivity activity;
    /** 尚在等待的初始化回调：初始化完成前启动页重建时，改由新的启动页继续 */
    private static AdInitCallback adInitCallback;

    public LauncherInitTask(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LauncherActivity instance = activity;
        // AdInitCallback.fail sets adFailed, so once init has failed, every later run takes the
        // login branch.
        if (!AppConfig.adFailed) {
            //友盟初始化
            UMConfigure.init(instance,
                    "YOUR_UMENG_APP_KEY",
                    instance.getString(R.string.channel),
                    UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                // The SDK is already up from an earlier run, so no callback will arrive and the
                // launcher has to proceed directly.
                instance.proceed();
            } else {
                if (!CommonUtils.adSdkInitialized) {
                    // Stored in the static field before init is called, so that a launcher created
                    // later can repoint it.
                    adInitCallback = new AdInitCallback(instance);
                    TTAdConfig initConfig = new TTAdConfig.Builder()
                            .appId(AppConfig.appId)
                            .directDownloadNetworkType(4, 1)
                            .useTextureView(true) //使用TextureView控件播放视频
                            .allowShowNotify(true)
                            .debug(false)
                            .supportMultiProcess(false) //是否支持多进程
                            .needClearTaskReset()
                            .build();
                    //SDK初始化，只执行一次
                    TTAdSdk.init(BaseApplication.getContext(), initConfig, adInitCallback);
                    // Set right after init is called, before any callback arrives. A launcher
                    // recreated while init is pending therefore takes the else branch instead of
                    // calling init again.
                    CommonUtils.adSdkInitialized = true;
                } else {
                    // Repoints the pending callback, so a later success reaches this launcher and
                    // not the earlier instance.
                    adInitCallback.activity = instance;
                }
            }
        } else {
            // 打开登录页面
            Intent loginIntent = new Intent(instance, LoginActivity.class);
            instance.startActivity(loginIntent);
            instance.finish();
        }
    }
}
