/*
 * Restore screen. initView builds the backup list with this activity as its click listener, then
 * starts a RecoveryLoadTask on a new thread with a non-cancelable loading dialog; per the field
 * comment, that task sets backupFile. listBackups turns a directory into newest-first .recovery
 * files. A tap asks for that backup's recovery password and starts a RecoveryRestoreTask on
 * another thread with the file, the typed text and a fresh loading dialog. handler runs posted
 * work on the main looper, and findCachedViewById memoizes view lookups in viewCache.
 */
package com.renroro.wup.duokaib.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;

import account.ui.listener.OnItemClickListener;
import app.ui.adapter.BackupAdapter;
import app.ui.backup.RecoveryManager;
import app.ui.base.BaseActivity;
import app.ui.flow.RecoveryLoadTask;
import app.ui.flow.RecoveryRestoreTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 恢复：列出备份目录中的加密备份（新的在前），点击一个并输入它的恢复密码即恢复其中的账号。
 */
public final class RecoveryActivity extends BaseActivity implements OnItemClickListener<File> {
    /** 备份目录，RecoveryLoadTask 设置 */
    public File backupFile;
    public Handler handler;
    public BackupAdapter adapter;
    public RecoveryManager recovery;
    /**
     * Created lazily by findCachedViewById and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.recovery_title);
        handler = new Handler(getMainLooper());
        recovery = new RecoveryManager(this);
        adapter = new BackupAdapter();
        adapter.listener = this;
        RecyclerView recycler = (RecyclerView) findCachedViewById(R.id.recycler_recovery);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        new Thread(new RecoveryLoadTask(this, showLoading(R.string.recovery_loading_list))).start();
    }

    /**
     * Each id is looked up once and reused afterwards. A missing view is stored as null, so get
     * misses again and findViewById is retried on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** 目录中的 .recovery 文件，新的在前；目录不存在时为空 */
    public List<File> listBackups(File dir) {
        List<File> backups = new ArrayList<>();
        // listFiles returns null when dir does not exist or is not a directory, and that leaves
        // the result empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the name suffix is checked, so a.recovery is kept and a.txt is dropped; a
                // folder named with .recovery would pass too.
                if (file.getName().endsWith(".recovery")) {
                    backups.add(file);
                }
            }
        }
        // Arguments are swapped for descending order. With times 100 and 200, compare(200, 100) is
        // positive, so the file modified at 200 sorts first.
        Collections.sort(backups, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return backups;
    }

    @Override
    public void onItemClick(File file) {
        // Inflated with a null parent because the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.dialog_recovery_pwd, null);
        EditText editText = view.findViewById(R.id.ed_recovery_pwd);
        new AlertDialog.Builder(this)
                .setTitle(R.string.recovery_pwd_title)
                .setView(view)
                .setPositiveButton("确定", (pwdDialog, which) -> new Thread(new RecoveryRestoreTask(this, file,
                        editText.getText().toString(), showLoading(R.string.recovery_loading))).start())
                .setNegativeButton("取消", null)
                .show();
    }

    private AlertDialog showLoading(int messageId) {
        // Not cancelable, so back or an outside tap cannot close it; the caller hands it to the
        // task it starts.
        AlertDialog loading = new AlertDialog.Builder(this).setMessage(messageId).setCancelable(false).create();
        loading.show();
        return loading;
    }
}
