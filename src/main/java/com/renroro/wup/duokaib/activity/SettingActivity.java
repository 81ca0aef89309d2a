/*
 * Settings screen. Four switches store booleans in the private DetailsInfo preferences. Both
 * backup entries show one shared non-cancelable dialog and then run a BackupTask on a new thread.
 * A plain backup starts at once with type 0 and no password; an encrypted one first collects a
 * non-empty recovery password and passes it with type 1. Restore opens RecoveryActivity, and the
 * two policy links open PrivacyActivity with a "type" int.
 */
package com.renroro.wup.duokaib.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.renroro.wup.duokaib.R;

import app.ui.backup.BackupManager;
import app.ui.base.BaseActivity;
import app.ui.flow.BackupTask;
import common.util.CommonUtils;

/**
 * 设置：详情页是否显示完整的手机号、邮箱、第三方账号和密保答案，普通备份、加密备份、恢复，隐私政策与用户协议。
 */
public final class SettingActivity extends BaseActivity {
    public BackupManager backups;
    public Handler handler;
    /** 备份中的提示框，BackupTask 完成后关闭 */
    public AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.setting_title);
        backups = new BackupManager(this);
        handler = new Handler(getMainLooper());
        // Built once and reused for every backup; backup shows it before each task starts.
        dialog = new AlertDialog.Builder(this).setMessage(R.string.setting_loading_backup).setCancelable(false).create();

        // 选中即在详情页显示完整内容
        SharedPreferences preferences = getSharedPreferences("DetailsInfo", MODE_PRIVATE);
        // The keys mobile, email, account and answer default to false when never written, so each
        // switch starts off.
        bindSwitch(preferences, R.id.cb_setting_show_mobile, "mobile");
        bindSwitch(preferences, R.id.cb_setting_show_email, "email");
        bindSwitch(preferences, R.id.cb_setting_show_account, "account");
        bindSwitch(preferences, R.id.cb_setting_show_answer, "answer");

        findViewById(R.id.tv_setting_backups_txt).setOnClickListener(v -> backup(0, null));
        findViewById(R.id.tv_setting_backups_recover).setOnClickListener(v -> askRecoveryPassword());
        findViewById(R.id.tv_setting_recover).setOnClickListener(v -> startActivity(RecoveryActivity.class, null));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> openPrivacy(0));
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> openPrivacy(1));
    }

    private void bindSwitch(SharedPreferences preferences, int id, String key) {
        CompoundButton button = findViewById(id);
        button.setChecked(preferences.getBoolean(key, false));
        // Each toggle is written at once with apply, which saves in the background, under the same
        // key that set the initial state.
        button.setOnCheckedChangeListener((view, checked) -> preferences.edit().putBoolean(key, checked).apply());
    }

    /** 加密备份先设置恢复密码，恢复时凭它解开 */
    private void askRecoveryPassword() {
        View view = getLayoutInflater().inflate(R.layout.dialog_recovery_pwd, null);
        EditText editText = view.findViewById(R.id.ed_recovery_pwd);
        new AlertDialog.Builder(this)
                .setTitle(R.string.recovery_pwd_title)
                .setView(view)
                .setPositiveButton("确定", (pwdDialog, which) -> {
                    String password = editText.getText().toString();
                    // An empty password shows a toast and returns. The dialog still closes and no
                    // backup starts.
                    if (TextUtils.isEmpty(password)) {
                        CommonUtils.makeToastFromRes(this, R.string.recovery_pwd_empty, null).show();
                        return;
                    }
                    backup(1, password);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** type 0 普通备份，1 加密备份；在后台线程写文件 */
    private void backup(int type, String password) {
        // Shown on the main thread before the worker thread exists, so it is already up whenever
        // the task finishes.
        dialog.show();
        new Thread(new BackupTask(this, type, password)).start();
    }

    private void openPrivacy(int type) {
        Bundle bundle = new Bundle();
        // 0 comes from the privacy-policy link and 1 from the user-agreement link.
        bundle.putInt("type", type);
        startActivity(PrivacyActivity.class, bundle);
    }
}
