package com.renroro.wup.duokaib.activity;

import android.app.Activity;

public final class LoginActivity extends Activity {
}
