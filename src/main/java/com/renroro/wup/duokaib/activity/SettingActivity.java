package com.renroro.wup.duokaib.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import app.ui.backup.BackupManager;

public final class SettingActivity extends Activity {
    public BackupManager backups;
    public Handler handler;
    public AlertDialog dialog;
}
