/*
 * Restores data from a chosen backup file. It reads the whole file as text and splits it into four
 * fields, then checks the recovery password. Next it decrypts the payload with one of two
 * CommonUtils methods and passes the records to the activity's RecoveryManager. The resulting
 * message is posted to the activity's handler, which dismisses the progress dialog and shows the
 * message as a toast. The activity's recovery and handler must be set. Otherwise an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui.flow;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.renroro.wup.duokaib.activity.RecoveryActivity;

import app.ui.backup.RecoveryManager;
import common.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class RecoveryRestoreTask implements Runnable {
    public final AlertDialog dialog;
    public final File file;
    public final String password;
    public final RecoveryActivity activity;

    public RecoveryRestoreTask(RecoveryActivity activity, File file, String password, AlertDialog dialog) {
        this.activity = activity;
        this.file = file;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        String str;
        try {
            // Waits a fixed two seconds before reading. An interrupt is only logged, and the
            // restore goes ahead.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        RecoveryManager recovery = activity.recovery;
        if (recovery != null) {
            File backupFile = this.file;
            String recoveryPassword = this.password;
            StringBuilder sb = new StringBuilder();
            try {
                FileInputStream fileInputStream = new FileInputStream(backupFile);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // Lines are joined without separators, so line breaks in the file are lost before
                // the split.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                // A read error is only logged, and whatever text was read so far still goes on to
                // the field check.
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 备份内容以 ¡ 分隔为四段，第二段的奇偶决定解密方法
            String[] parts = sb.toString().split("¡");
            // Anything other than exactly four fields reports a broken file. An empty or
            // unreadable file, for example, splits into a single field.
            if (parts.length != 4) {
                str = "备份文件出错！";
            } else {
                try {
                    // 第一段为校验值、第三段为盐，密钥由恢复密码和盐导出；旧的备份第一段是恢复密码本身、第三段是密钥
                    String[] keys = CommonUtils.deriveRecoveryKeys(recoveryPassword, parts[2]);
                    // When field 0 equals the password itself, field 2 is used directly as the
                    // key. Otherwise the second derived key is used.
                    String key = parts[0].equals(recoveryPassword) ? parts[2] : keys[1];
                    // Field 0 must match either the derived check value keys[0] or the raw
                    // password. If it matches neither, the wrong-password message is returned and
                    // nothing is decrypted.
                    if (!parts[0].equals(keys[0]) && !parts[0].equals(recoveryPassword)) {
                        str = "恢复密码错误！";
                    } else {
                        byte[] encrypted = CommonUtils.decode(parts[3]);
                        // Example: a field 1 of 4 selects decrypt, and 7 selects decryptAlternate.
                        // A non-numeric value throws and ends as a failed restore.
                        if (Integer.parseInt(parts[1]) % 2 == 0) {
                            str = new String(CommonUtils.decrypt(encrypted, key));
                        } else {
                            str = new String(CommonUtils.decryptAlternate(encrypted, key));
                        }
                        // An empty decrypted text skips the restore but still reports success.
                        if (!TextUtils.isEmpty(str)) {
                            String[] records = str.split("❣");
                            // This check matters because a text made only of ❣ separators splits
                            // into an empty array.
                            if (records.length > 0) {
                                recovery.restore(records);
                            }
                        }
                        str = "恢复成功~";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from key derivation, decoding, decryption or restore ends here
                    // as the failure message.
                    str = "恢复失败！";
                }
            }
            Handler handler = activity.handler;
            if (handler != null) {
                // The message is copied into a local variable so the posted runnable can capture
                // it.
                String message = str;
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        dialog.dismiss();
                        CommonUtils.makeToast(activity, message, null).show();
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mHandler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mRecovery");
            throw null;
        }
    }
}
