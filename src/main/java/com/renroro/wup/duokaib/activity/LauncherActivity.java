package com.renroro.wup.duokaib.activity;

import android.app.Activity;

public final class LauncherActivity extends Activity {
    public void proceed() {
    }

    public static void onAdSdkFailed(LauncherActivity activity) {
    }
}
