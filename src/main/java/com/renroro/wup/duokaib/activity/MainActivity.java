package com.renroro.wup.duokaib.activity;

import android.app.Activity;

public final class MainActivity extends Activity {
    public void proceed() {
    }
}
