/*
 * Tests RecoveryActivity, which lists the .recovery files under StoragePaths.backupDir and
 * restores a chosen one into the database. The BackupDir rule points that folder at a fresh
 * temporary directory for each test. A backup is text split on "¡" into four parts. The number in
 * part 1 picks the cipher by parity: even uses decrypt, odd uses decryptAlternate. The key comes
 * from deriveRecoveryKeys over the password and part 2, and part 3 holds the encoded ciphertext.
 * Loading and restoring run off the main thread, so open and restore poll with await until the
 * list or a toast appears.
 */
package com.renroro.wup.duokaib.activity;

import static com.renroro.wup.duokaib.activity.SettingActivityTest.await;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.password.db.AccountDao;
import app.ui.backup.BackupManager;
import app.ui.storage.StoragePaths;
import common.util.CommonUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecoveryActivityTest {
    @Rule
    public SettingActivityTest.BackupDir folder = new SettingActivityTest.BackupDir();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the screen as the settings screen does and waits for the list. */
    private RecoveryActivity open() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_setting_recover).performClick();
        RecoveryActivity activity = Robolectric.buildActivity(RecoveryActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // Loading is done in the background. The screen is ready only once backupFile is set and
        // the progress dialog has closed.
        await(() -> activity.backupFile != null && !ShadowAlertDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Taps a backup, gives its recovery password and returns the toast. */
    private String restore(RecoveryActivity activity, int position, String password) throws Exception {
        // Clearing old toasts makes the await below wait for this restore's own toast.
        ShadowToast.reset();
        RecyclerView recycler = (RecyclerView) activity.findCachedViewById(R.id.recycler_recovery);
        // The RecyclerView has no children until it is measured and laid out. Without these two
        // calls, getChildAt gives null and the click throws.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        recycler.getChildAt(position).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.ed_recovery_pwd)).setText(password);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void noBackupFolderShowsEmptyTip() throws Exception {
        RecoveryActivity activity = open();
        // With no backup folder at all, the list is empty and the empty tip shows.
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findCachedViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void restoresEitherCipherWithItsPasswordOnly() throws Exception {
        SettingActivityTest.seed(context);
        // save returns the path of the backup it wrote, here protected by "pw1".
        File saved = new File(new BackupManager(context).save(".recovery", "pw1"));
        // the same records in an older backup under the other cipher: password and key in plain, n + 1 has the other parity
        String[] parts = new String(Files.readAllBytes(saved.toPath()), UTF_8).split("¡");
        int n = Integer.parseInt(parts[1]);
        String key = CommonUtils.deriveRecoveryKeys("pw1", parts[2])[1];
        byte[] encrypted = CommonUtils.decode(parts[3]);
        // The plaintext is re-encrypted under the other cipher. For example, if n is 4 (even), the
        // data is decrypted with decrypt and encrypted with encryptAlternate. The file then stores
        // 5, which is odd, so reading it takes the decryptAlternate path.
        byte[] other = n % 2 == 0
                ? CommonUtils.encryptAlternate(CommonUtils.decrypt(encrypted, key), "oldkey")
                : CommonUtils.encrypt(CommonUtils.decryptAlternate(encrypted, key), "oldkey");
        File otherFile = new File(saved.getParent(), "other.recovery");
        Files.write(otherFile.toPath(), ("pw1¡" + (n + 1) + "¡oldkey¡" + CommonUtils.encode(other)).getBytes(UTF_8));
        // One minute newer than the saved file, so it sorts first. The assertions at the two items
        // below show that the list is newest first.
        otherFile.setLastModified(saved.lastModified() + 60000);
        // The database is dropped so that only a restore can bring the account back.
        context.deleteDatabase("db_pwd");

        RecoveryActivity activity = open();
        assertEquals(View.GONE, activity.findCachedViewById(R.id.tv_empty).getVisibility());
        assertEquals(otherFile, activity.adapter.items.get(0));
        assertEquals(saved, activity.adapter.items.get(1));
        assertEquals("恢复密码错误！", restore(activity, 0, "pw2"));
        assertEquals("恢复密码错误！", restore(activity, 1, "pw2"));
        // Both wrong-password attempts left the database empty.
        assertEquals(0, new AccountDao(context).listAccounts(0).size());
        // Each file is restored into an empty database, which the deleteDatabase at the end of the
        // loop provides. A count of 1 therefore proves that this file alone brought back the
        // record.
        for (int position = 0; position < 2; position++) {
            assertEquals("恢复成功~", restore(activity, position, "pw1"));
            List<Account> accounts = new AccountDao(context).listAccounts(0);
            assertEquals(1, accounts.size());
            Account account = accounts.get(0);
            // Two classifies come back because the seeded classify string "APP,工作" names two.
            assertEquals("alice s3cret example.com 2", account.getAccount() + " " + account.getPassword() + " "
                    + account.getWeb() + " " + account.getToClassifies().size());
            assertEquals("工作号", account.getLabels().get(0).getLabel());
            assertEquals("13800000000", account.getMobiles().get(0).getMobile());
            assertEquals("me@example.com", account.getEmails().get(0).getEmail());
            assertEquals("QQ：10001", account.getThirdParties().get(0).getData());
            assertEquals("小学名：实验小学", account.getQuestions().get(0).getData());
            context.deleteDatabase("db_pwd");
        }
    }

    @Test
    public void fileNotInFourPartsIsReported() throws Exception {
        File dir = new File(StoragePaths.backupDir);
        dir.mkdirs();
        // Only three parts, so the restore reports a broken file instead of a wrong password.
        Files.write(new File(dir, "broken.recovery").toPath(), "pw1¡2¡key".getBytes(UTF_8));
        RecoveryActivity activity = open();
        assertEquals("备份文件出错！", restore(activity, 0, "pw1"));
    }
}
