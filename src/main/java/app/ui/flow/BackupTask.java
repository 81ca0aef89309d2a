/*
 * Writes a backup through the settings activity's BackupManager, then posts to the activity's
 * handler to close the progress dialog and show the result as a toast. Type 0 saves a .txt file
 * without a password. Any other type saves a .recovery file and passes the password along. The
 * activity's backups, handler and dialog must all be set before run. Otherwise a Kotlin
 * UninitializedPropertyAccessException naming the missing field is thrown.
 */
package app.ui.flow;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.activity.SettingActivity;

import app.ui.backup.BackupManager;
import common.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BackupTask implements Runnable {
    public final SettingActivity activity;
    public final String password;
    public final int type;

    public BackupTask(SettingActivity activity, int type, String password) {
        this.activity = activity;
        this.type = type;
        this.password = password;
    }

    @Override
    public final void run() {
        String str;
        try {
            // Waits a fixed two seconds before saving. An interrupt is only logged, and the save
            // still goes ahead.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (type == 0) {
            BackupManager backups = activity.backups;
            if (backups != null) {
                // save returns the written path. An empty or null result is treated as a failed
                // backup when the toast is chosen.
                str = backups.save(".txt", null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBackups");
                throw null;
            }
        } else {
            BackupManager backups = activity.backups;
            if (backups != null) {
                str = backups.save(".recovery", password);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBackups");
                throw null;
            }
        }
        Handler handler = activity.handler;
        if (handler != null) {
            // The dialog and the toast are touched only inside this posted runnable, on the
            // handler's thread, not on the thread that ran the save.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    AlertDialog dialog = activity.dialog;
                    if (dialog != null) {
                        // Dismisses first. If the path is empty it shows the backup_failed string;
                        // otherwise it shows a success toast that includes the file path.
                        dialog.dismiss();
                        (TextUtils.isEmpty(str) ? CommonUtils.makeToastFromRes(activity, R.string.backup_failed, null) : CommonUtils.makeToast(activity, "备份成功\n文件路径：" + str + "，请妥善保管！", null)).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHandler");
            throw null;
        }
    }
}
