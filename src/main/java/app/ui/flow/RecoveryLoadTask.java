/*
 * Lists the backup files in the storage backup directory, then on the activity's handler gives
 * them to the BackupAdapter, shows or hides the empty-state text, and dismisses the loading dialog
 * it was given. Only the view updates are posted; the listing runs on whatever thread calls run.
 * The activity's handler and adapter must be set. Otherwise an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui.flow;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.activity.RecoveryActivity;

import app.ui.adapter.BackupAdapter;
import app.ui.storage.StoragePaths;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class RecoveryLoadTask implements Runnable {
    public final AlertDialog dialog;
    public final RecoveryActivity activity;

    public RecoveryLoadTask(RecoveryActivity recoveryActivity, AlertDialog alertDialog) {
        this.activity = recoveryActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        // Also stores the directory on the activity, replacing any earlier value.
        activity.backupFile = new File(StoragePaths.backupDir);
        List backups = activity.listBackups(activity.backupFile);
        Handler handler = activity.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    BackupAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.setItems(backups);
                        // The adapter field is read again after setItems, and both reads must be
                        // non-null.
                        BackupAdapter adapter2 = activity.adapter;
                        if (adapter2 != null) {
                            TextView textView;
                            int visibility;
                            // Example: with three backups the count is 3 and tv_empty is hidden;
                            // with none the count is 0 and it is shown.
                            if (adapter2.getItemCount() > 0) {
                                textView = (TextView) activity.findCachedViewById(R.id.tv_empty);
                                visibility = View.GONE;
                            } else {
                                textView = (TextView) activity.findCachedViewById(R.id.tv_empty);
                                visibility = View.VISIBLE;
                            }
                            textView.setVisibility(visibility);
                            // Dismissed only after the list and the empty text are updated, so the
                            // dialog covers the whole load.
                            dialog.dismiss();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHandler");
            throw null;
        }
    }
}
