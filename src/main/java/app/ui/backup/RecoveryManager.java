/*
 * Rebuilds accounts from backup records, one JSON string per account. For each record it inserts
 * the labels, mobiles, emails, third parties and security questions as new rows, puts the new row
 * ids on the account's entities, and then hands the account to AccountDao.addAccount. Records are
 * handled in order, each finished before the next.
 */
package app.ui.backup;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Email;
import com.renroro.wup.duokaib.entity.Label;
import com.renroro.wup.duokaib.entity.Mobile;
import com.renroro.wup.duokaib.entity.SecurityQuestion;
import com.renroro.wup.duokaib.entity.ThirdParty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.password.db.AccountDao;

/**
 * 从加密备份的记录（每个账号一条 JSON）恢复：先重新插入账号的各项，再以新 id 添加账号及其关联。
 */
public final class RecoveryManager {
    public final Context context;

    public RecoveryManager(Context context) {
        this.context = context;
    }

    /**
     * A malformed record throws JSONException, and accounts from earlier records stay added.
     */
    public void restore(String[] records) throws JSONException {
        AccountDao accountDao = new AccountDao(context);
        for (String record : records) {
            JSONObject json = new JSONObject(record);
            Account account = new Account();
            // optString gives "" for a missing key, so absent text fields do not fail the record.
            account.setAccount(json.optString("account"));
            account.setPassword(json.optString("password"));
            account.setWeb(json.optString("web"));
            account.setClassify(json.optString("classify"));
            // addAccount 使用并关闭同一个数据库
            SQLiteDatabase db = accountDao.dbHelper.getWritableDatabase();
            // Unlike the text fields, getJSONArray throws when a list key is missing, so backups
            // must always contain all five arrays, even if they are empty.
            JSONArray labels = json.getJSONArray("labels");
            for (int i = 0; i < labels.length(); i++) {
                Label label = new Label();
                // Only the new row id goes on the entity; the text stays in the table row.
                label.setId(insert(db, "tb_label", "label", labels.getString(i), null, null));
                account.getLabels().add(label);
            }
            JSONArray mobiles = json.getJSONArray("mobiles");
            for (int i = 0; i < mobiles.length(); i++) {
                Mobile mobile = new Mobile();
                mobile.setId(insert(db, "tb_mobile", "mobile", mobiles.getString(i), null, null));
                account.getMobiles().add(mobile);
            }
            JSONArray emails = json.getJSONArray("emails");
            for (int i = 0; i < emails.length(); i++) {
                Email email = new Email();
                email.setId(insert(db, "tb_email", "email", emails.getString(i), null, null));
                account.getEmails().add(email);
            }
            JSONArray thirdParties = json.getJSONArray("thirdParties");
            for (int i = 0; i < thirdParties.length(); i++) {
                JSONObject item = thirdParties.getJSONObject(i);
                ThirdParty thirdParty = new ThirdParty();
                // Name and account go into two columns of the same new row.
                thirdParty.setId(insert(db, "tb_third_party", "third_party", item.getString("name"),
                        "third_party_account", item.getString("account")));
                account.getThirdParties().add(thirdParty);
            }
            JSONArray questions = json.getJSONArray("questions");
            for (int i = 0; i < questions.length(); i++) {
                JSONObject item = questions.getJSONObject(i);
                SecurityQuestion question = new SecurityQuestion();
                question.setId(insert(db, "tb_security_question", "security_question", item.getString("question"),
                        "security_question_answer", item.getString("answer")));
                account.getQuestions().add(question);
            }
            // Called once per record, after all child rows exist, so their ids are ready to be
            // linked.
            accountDao.addAccount(account);
        }
    }

    /**
     * Inserts one row holding one column, or two when column2 is not null. db.insert returns the
     * new row id, or -1 when the insert fails.
     */
    private static long insert(SQLiteDatabase db, String table, String column, String value, String column2, String value2) {
        ContentValues cv = new ContentValues();
        cv.put(column, value);
        if (column2 != null) {
            cv.put(column2, value2);
        }
        return db.insert(table, null, cv);
    }
}
