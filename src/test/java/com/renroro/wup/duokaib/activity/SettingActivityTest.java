/*
 * Tests SettingActivity. Its switches save which details are shown in full to the "DetailsInfo"
 * preferences. It writes a readable .txt backup of every account, and it reports a failed write.
 * It also writes an encrypted .recovery backup after asking for a recovery password. The file also
 * holds helpers that RecoveryActivityTest uses. BackupDir points StoragePaths.backupDir at a
 * temporary folder, seed stores one full account, await polls background work while running the
 * main looper, and backupFile reads the single backup written.
 */
package com.renroro.wup.duokaib.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.renroro.wup.duokaib.R;
import com.renroro.wup.duokaib.entity.Account;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.password.db.AccountDao;
import app.password.db.EmailDao;
import app.password.db.LabelDao;
import app.password.db.MobileDao;
import app.password.db.SecurityQuestionDao;
import app.password.db.ThirdPartyDao;
import app.ui.storage.StoragePaths;
import common.util.CommonUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public BackupDir folder = new BackupDir();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Backups go to a temporary folder; StoragePaths.backupDir is put back afterwards. */
    static class BackupDir extends TemporaryFolder {
        /**
         * Holds the folder in use before the test, because backupDir is static and would otherwise
         * leak into later tests.
         */
        private String saved;

        @Override
        protected void before() throws Throwable {
            super.before();
            saved = StoragePaths.backupDir;
            StoragePaths.backupDir = getRoot() + "/PasswordBook";
        }

        @Override
        protected void after() {
            // The old path is put back before super.after() deletes the temporary folder.
            StoragePaths.backupDir = saved;
            super.after();
        }
    }

    /** One account with one item of each kind, as ModifyActivity saves it. */
    static void seed(Context c) {
        Account account = new Account();
        account.setAccount("alice");
        account.setPassword("s3cret");
        account.setWeb("example.com");
        // A comma-separated classify string stores two classifies for the account.
        account.setClassify("APP,工作");
        // Each add method returns the list as stored. A copy in a new ArrayList becomes the
        // account's list.
        account.setLabels(new ArrayList<>(new LabelDao(c).addLabel("工作号")));
        account.setMobiles(new ArrayList<>(new MobileDao(c).addMobile("13800000000")));
        account.setEmails(new ArrayList<>(new EmailDao(c).addEmail("me@example.com")));
        account.setThirdParties(new ArrayList<>(new ThirdPartyDao(c).addThirdParty("QQ", "10001")));
        account.setQuestions(new ArrayList<>(new SecurityQuestionDao(c).addSecurityQuestion("小学名", "实验小学")));
        new AccountDao(c).addAccount(account);
    }

    /** Waits for work on a background thread (tasks sleep 2 s) while running the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s. Each round runs queued main-thread work, so
        // toasts and dialog dismissals posted from a background thread get handled.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This fails the test if the condition is still false when the rounds run out.
        assertTrue(done.getAsBoolean());
    }

    static String backupFile(String suffix) throws Exception {
        File[] files = new File(StoragePaths.backupDir).listFiles();
        // Each test starts with an empty temporary folder, so one backup run must leave exactly
        // one file.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(suffix));
        // startsWith lets the toast carry more text after the path.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("备份成功\n文件路径：" + files[0].getAbsolutePath()));
        return new String(Files.readAllBytes(files[0].toPath()), UTF_8);
    }

    @Test
    public void switchesShowAndStoreWhatDetailsShowsInFull() {
        SharedPreferences preferences = context.getSharedPreferences("DetailsInfo", Context.MODE_PRIVATE);
        // Only "mobile" is stored, so the other keys are absent when the screen opens.
        preferences.edit().putBoolean("mobile", true).apply();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] ids = {R.id.cb_setting_show_mobile, R.id.cb_setting_show_email, R.id.cb_setting_show_account, R.id.cb_setting_show_answer};
        String[] keys = {"mobile", "email", "account", "answer"};
        for (int i = 0; i < ids.length; i++) {
            CompoundButton button = activity.findViewById(ids[i]);
            // Only the first switch starts checked, because only its key was true.
            assertEquals(i == 0, button.isChecked());
            button.performClick();
            // Each click flips the stored value. The default passed in is the value before the
            // click, so the check fails unless the click wrote the key. For example, mobile's
            // default is true but false is expected.
            assertEquals(i != 0, preferences.getBoolean(keys[i], i == 0));
        }
    }

    @Test
    public void plainBackupWritesEveryAccountReadably() throws Exception {
        seed(context);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_setting_backups_txt).performClick();
        // A progress dialog shows while the backup runs and is dismissed once the toast appears.
        assertTrue(activity.dialog.isShowing());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.dialog.isShowing());
        String text = backupFile(".txt");
        for (String line : new String[]{"账号：alice", "密码：s3cret", "网址：example.com", "分类：APP,工作", "标签：工作号",
                "手机号：13800000000", "邮箱：me@example.com", "第三方：QQ：10001", "密保问题：小学名：实验小学"}) {
            // Every field must appear as a whole line. The line is also the failure message, which
            // names the field that is missing.
            assertTrue(line, text.contains(line + "\n"));
        }
    }

    @Test
    public void backupThatCannotWriteToastsFailure() throws Exception {
        // newFile makes a regular file, so no folder can be created beneath it and the write
        // fails.
        StoragePaths.backupDir = folder.newFile("not_a_folder") + "/PasswordBook";
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_setting_backups_txt).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.backup_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptedBackupAsksPasswordAndHidesRecords() throws Exception {
        seed(context);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_setting_backups_recover).performClick();
        // Confirming with an empty password is rejected at once, before any progress dialog opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("恢复密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dialog.isShowing());

        // Cleared so that the await below sees only the toast from the second attempt.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_setting_backups_recover).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.ed_recovery_pwd)).setText("pw1");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String content = backupFile(".recovery");
        assertFalse(content.contains("alice"));
        String[] parts = content.split("¡");
        assertEquals(4, parts.length);
        // neither the recovery password nor the key is in the file: the key comes from the password and salt
        String key = CommonUtils.deriveRecoveryKeys("pw1", parts[2])[1];
        assertFalse(content.contains("pw1") || content.contains(key));
        byte[] encrypted = CommonUtils.decode(parts[3]);
        // The number in part 1 picks the cipher by parity: even means decrypt, odd means
        // decryptAlternate.
        byte[] records = Integer.parseInt(parts[1]) % 2 == 0
                ? CommonUtils.decrypt(encrypted, key) : CommonUtils.decryptAlternate(encrypted, key);
        // With one seeded account, the plaintext parses as one JSON object holding that account's
        // fields.
        JSONObject record = new JSONObject(new String(records, UTF_8));
        assertEquals("alice", record.getString("account"));
    }
}
