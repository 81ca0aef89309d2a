/*
 * Locks the app behind one password kept in private preferences. With none saved, the first
 * non-empty entry becomes the password; otherwise the entry must match exactly. Either way,
 * success opens the main page and closes this one.
 */
package com.renroro.wup.duokaib.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renroro.wup.duokaib.R;

import app.ui.base.BaseActivity;
import app.ui.flow.LoginDismissListener;
import common.util.CommonUtils;

/**
 * 锁屏页：首次使用时设置应用密码，之后输入密码解锁
 */
public final class LoginActivity extends BaseActivity {
    private SharedPreferences prefs;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        prefs = getSharedPreferences("Login", MODE_PRIVATE);
        // A null result means no password has been saved yet, which selects setup mode.
        password = prefs.getString("password", null);
        ((TextView) findViewById(R.id.tv_login_tip)).setText(password == null ? R.string.login_set_pwd : R.string.login_input_pwd);
        findViewById(R.id.iv_login_unlock).setOnClickListener(v -> unlock());
    }

    private void unlock() {
        String input = ((EditText) findViewById(R.id.et_login_pwd)).getText().toString();
        // An empty entry is refused in both modes, so an empty password is never stored.
        if (TextUtils.isEmpty(input)) {
            CommonUtils.makeToastFromRes(this, R.string.login_empty_pwd, null).show();
            return;
        }
        if (password == null) {
            // apply writes in the background; the page moves on without waiting for it.
            prefs.edit().putString("password", input).apply();
        } else if (!password.equals(input)) {
            CommonUtils.makeToastFromRes(this, R.string.login_wrong_pwd, null).show();
            return;
        }
        startActivity(MainActivity.class, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        CommonUtils.buildConfirmDialog(this, R.string.login_exit, new LoginDismissListener(this)).show();
    }
}
