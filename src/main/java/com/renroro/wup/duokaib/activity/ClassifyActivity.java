package com.renroro.wup.duokaib.activity;

import android.app.Activity;

public final class ClassifyActivity extends Activity {
}
