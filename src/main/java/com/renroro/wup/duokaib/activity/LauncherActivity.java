/*
 * Starts the app by running the init task as soon as the page is created, then opens the login
 * page and closes itself.
 */
package com.renroro.wup.duokaib.activity;

import com.renroro.wup.duokaib.R;

import app.ui.base.BaseActivity;
import app.ui.flow.LauncherInitTask;

/**
 * 启动页：初始化统计与广告 SDK 后进入登录页
 */
public final class LauncherActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initView() {
        // Runs at once during onCreate, since initView is called from there.
        new LauncherInitTask(this).run();
    }

    /** 进入登录页并关闭启动页 */
    public void proceed() {
        startActivity(LoginActivity.class, null);
        // Finishing removes the launcher, so Back from login does not return to it.
        finish();
    }

    /** 广告 SDK 初始化失败：再走一遍初始化，此时直接进入登录页 */
    public static void onAdSdkFailed(LauncherActivity activity) {
        new LauncherInitTask(activity).run();
    }
}
