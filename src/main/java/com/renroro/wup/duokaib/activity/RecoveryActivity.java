package com.renroro.wup.duokaib.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.ui.adapter.BackupAdapter;
import app.ui.backup.RecoveryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RecoveryActivity extends Activity {
    public File backupFile;
    public Handler handler;
    public BackupAdapter adapter;
    public RecoveryManager recovery;

    public List<File> listBackups(File dir) {
        return new ArrayList<>();
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }
}
