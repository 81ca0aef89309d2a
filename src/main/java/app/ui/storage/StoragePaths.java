/*
 * Holds the location of the backup directory on external storage.
 */
package app.ui.storage;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    /** 备份文件所在目录 */
    public static String backupDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "PasswordBook";
}
