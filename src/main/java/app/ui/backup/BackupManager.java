/*
 * Reads every account from the database and writes it as a timestamp-named file in the backup
 * directory. With ".txt" the content is a readable text listing; with any other suffix it is JSON
 * records encrypted with a key derived from the given password and a fresh salt. save returns the
 * file's absolute path, or an empty string if any step throws.
 */
package app.ui.backup;

import android.content.Context;
import android.text.TextUtils;

import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.CheckableItem;
import com.renroro.wup.duokaib.entity.Email;
import com.renroro.wup.duokaib.entity.Label;
import com.renroro.wup.duokaib.entity.Mobile;
import com.renroro.wup.duokaib.entity.SecurityQuestion;
import com.renroro.wup.duokaib.entity.ThirdParty;

import org.json.JSONArray;
import org.json.JSONObject;

import app.password.db.AccountDao;
import app.ui.storage.StoragePaths;
import common.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * 备份全部账号到 StoragePaths.backupDir：".txt" 为可读的明文导出，".recovery" 为可恢复的加密备份
 * （校验值¡n¡盐¡Base64(密文)，n 为偶数用 encrypt，奇数用 encryptAlternate；校验值与密钥由恢复密码和盐导出，
 * 文件中不存恢复密码和密钥）。
 */
public final class BackupManager {
    public final Context context;

    public BackupManager(Context context) {
        this.context = context;
    }

    /** 返回备份文件的绝对路径，失败时返回空串 */
    public String save(String suffix, String password) {
        try {
            // The argument 0 is passed as is to the DAO query.
            List<Account> accounts = new AccountDao(context).listAccounts(0);
            // Only ".txt" gives the text form; every other suffix, including ".recovery", gives
            // the encrypted form, and password is used only there.
            String content = ".txt".equals(suffix) ? toText(accounts) : toRecovery(accounts, password);
            File dir = new File(StoragePaths.backupDir);
            // The result is ignored; if the directory is still missing, opening the stream throws
            // and save returns "".
            dir.mkdirs();
            // The name has one-second resolution, so two saves with the same suffix in the same
            // second write to the same path, and the second overwrites the first.
            File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + suffix);
            FileOutputStream out = new FileOutputStream(file);
            // Written as UTF-8 so the Chinese labels and separators survive.
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers tell failure apart by the empty string, since a written file always has a
            // non-empty absolute path.
            return "";
        }
    }

    /**
     * Writes one block of nine labelled lines per account, with a blank line after each; an empty
     * account list gives "".
     */
    private String toText(List<Account> accounts) {
        StringBuilder sb = new StringBuilder();
        for (Account account : accounts) {
            sb.append("账号：").append(account.getAccount()).append('\n');
            sb.append("密码：").append(account.getPassword()).append('\n');
            sb.append("网址：").append(account.getWeb()).append('\n');
            sb.append("分类：").append(account.getClassify()).append('\n');
            sb.append("标签：").append(join(account.getLabels())).append('\n');
            sb.append("手机号：").append(join(account.getMobiles())).append('\n');
            sb.append("邮箱：").append(join(account.getEmails())).append('\n');
            sb.append("第三方：").append(join(account.getThirdParties())).append('\n');
            sb.append("密保问题：").append(join(account.getQuestions())).append("\n\n");
        }
        return sb.toString();
    }

    // 各项的 getData()：标签、手机号、邮箱本身，第三方“名称：账号”，密保“问题：答案”
    private static String join(List<? extends CheckableItem> items) {
        List<String> data = new ArrayList<>();
        for (CheckableItem item : items) {
            data.add(item.getData());
        }
        return TextUtils.join("、", data);
    }

    /**
     * Builds one JSON object per account, joins them with "❣", encrypts the UTF-8 bytes and
     * returns check value, n, salt and encoded ciphertext separated by "¡".
     */
    private String toRecovery(List<Account> accounts, String password) throws Exception {
        List<String> records = new ArrayList<>();
        for (Account account : accounts) {
            JSONObject record = new JSONObject();
            record.put("account", account.getAccount());
            record.put("password", account.getPassword());
            record.put("web", account.getWeb());
            record.put("classify", account.getClassify());
            JSONArray labels = new JSONArray();
            for (Label label : account.getLabels()) {
                labels.put(label.getLabel());
            }
            record.put("labels", labels);
            JSONArray mobiles = new JSONArray();
            for (Mobile mobile : account.getMobiles()) {
                mobiles.put(mobile.getMobile());
            }
            record.put("mobiles", mobiles);
            JSONArray emails = new JSONArray();
            for (Email email : account.getEmails()) {
                emails.put(email.getEmail());
            }
            record.put("emails", emails);
            JSONArray thirdParties = new JSONArray();
            for (ThirdParty thirdParty : account.getThirdParties()) {
                // Name and account are kept in one object so they stay paired on restore.
                thirdParties.put(new JSONObject().put("name", thirdParty.getThirdParty()).put("account", thirdParty.getAccount()));
            }
            record.put("thirdParties", thirdParties);
            JSONArray questions = new JSONArray();
            for (SecurityQuestion question : account.getQuestions()) {
                questions.put(new JSONObject().put("question", question.getQuestion()).put("answer", question.getAnswer()));
            }
            record.put("questions", questions);
            records.add(record.toString());
        }
        // RecoveryManager.restore takes the records as separate strings, so the reader has to
        // split on this separator after decrypting.
        byte[] data = TextUtils.join("❣", records).getBytes(StandardCharsets.UTF_8);
        // n is 0 to 999 and is written into the file, so the reader can tell from its parity which
        // cipher was used; for example, 37 is odd and selects encryptAlternate.
        int n = new Random().nextInt(1000);
        // A random UUID string is 36 characters with 4 hyphens, so the salt is 32 hex characters
        // and differs on each backup.
        String salt = UUID.randomUUID().toString().replace("-", "");
        // keys[0] is stored in the file as the check value, while keys[1] is used only to encrypt
        // and is not written.
        String[] keys = CommonUtils.deriveRecoveryKeys(password, salt);
        byte[] encrypted = n % 2 == 0 ? CommonUtils.encrypt(data, keys[1]) : CommonUtils.encryptAlternate(data, keys[1]);
        return keys[0] + "¡" + n + "¡" + salt + "¡" + CommonUtils.encode(encrypted);
    }
}
