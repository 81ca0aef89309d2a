/*
 * Stores accounts in tb_account and links each one to labels, mobiles, emails, third parties and
 * security questions through tb_relation. Each linked item gets its own relation row, which holds
 * the account id and only that item's id column. addAccount inserts the account, writes the
 * generated id back onto the Account, and then hands the same open database to saveRelations so
 * the links use that id. listAccounts and searchAccounts delegate to query, which rebuilds each
 * account and its linked items through nested lookups. Every public method except saveRelations
 * opens and closes its own connection; saveRelations uses the caller's.
 */
package app.password.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renroro.wup.duokaib.entity.Account;
import com.renroro.wup.duokaib.entity.Email;
import com.renroro.wup.duokaib.entity.Label;
import com.renroro.wup.duokaib.entity.Mobile;
import com.renroro.wup.duokaib.entity.Relation;
import com.renroro.wup.duokaib.entity.SecurityQuestion;
import com.renroro.wup.duokaib.entity.ThirdParty;

import java.util.ArrayList;
import java.util.List;

public class AccountDao {
    /**
     * Built from the context in the constructor; every connection this class opens comes from it.
     */
    public DatabaseHelper dbHelper;

    public AccountDao(Context context){
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Needs account.getId() to be set already, as addAccount does before calling. It leaves the
     * database open because the caller owns it. Null or empty lists are skipped. Each item becomes
     * one row, and that row's other item columns stay null. Example: account 5 with labels 1 and 2
     * and email 7 gives three rows: (5, label 1), (5, label 2), (5, email 7). A duplicate item in
     * a list gives a duplicate row.
     */
    public final void saveRelations(Account account,SQLiteDatabase database){
        if(account.getLabels()!=null && account.getLabels().size()>0)
            for (Label l:account.getLabels()
                 ) {
                ContentValues cv = new ContentValues();
                cv.put("account_id",account.getId());
                cv.put("label_id",l.getId());
                database.insert("tb_relation",null,cv);
           }

        if(account.getMobiles()!=null && account.getMobiles().size()>0)
            for (Mobile m:account.getMobiles()
                    ) {
                ContentValues cv = new ContentValues();
                cv.put("account_id",account.getId());
                cv.put("mobile_id",m.getId());
                database.insert("tb_relation",null,cv);
            }

        if(account.getEmails()!=null && account.getEmails().size()>0)
            for (Email e:account.getEmails()
                    ) {
                ContentValues cv = new ContentValues();
                cv.put("account_id",account.getId());
                cv.put("email_id",e.getId());
                database.insert("tb_relation",null,cv);
            }

        if(account.getThirdParties()!=null && account.getThirdParties().size()>0)
            for (ThirdParty t:account.getThirdParties()
                    ) {
                ContentValues cv = new ContentValues();
                cv.put("account_id",account.getId());
                cv.put("third_party_id",t.getId());
                database.insert("tb_relation",null,cv);
            }

        if(account.getQuestions()!=null && account.getQuestions().size()>0)
            for (SecurityQuestion s:account.getQuestions()
                    ) {
                ContentValues cv = new ContentValues();
                cv.put("account_id",account.getId());
                cv.put("security_question_id",s.getId());
                database.insert("tb_relation",null,cv);
            }

    }

    /**
     * Fetches only the account_id column and returns true when at least one account row exists.
     * The cursor is closed before the database.
     */
    public boolean hasAccounts(){
        boolean has = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query("tb_account",new String[]{"account_id"},null,null,null,null,null);
        has = c.getCount()>0;
        c.close();
        db.close();
        return has;
    }

    /**
     * The id returned by insert is stored on the account before saveRelations runs, because every
     * relation row takes its account_id from it. If the insert fails, SQLiteDatabase.insert
     * returns -1 and that value is used instead.
     */
    public void addAccount(Account account){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("account",account.getAccount());
        cv.put("account_pwd",account.getPassword());
        cv.put("account_web",account.getWeb());
        cv.put("account_classify",account.getClassify());
        long id = db.insert("tb_account",null,cv);
        account.setId(id);

        saveRelations(account,db );

        db.close();
    }
    
    /**
     * Keeps accounts whose account_classify contains search, using LIKE '%search%'. SQLite's LIKE
     * ignores ASCII case, and a % or _ inside search acts as a wildcard. Rows with a null classify
     * never match, even when search is empty. An order of 0 sorts by descending id (newest first);
     * any other value sorts ascending. Each account costs one relation query plus five lookups per
     * relation row. Example: three relation rows mean 1 + 15 extra queries. The database is left
     * open for the caller to close.
     */
    private List<Account> query(SQLiteDatabase db, String search, int order ){
        List<Account> accountes = new ArrayList<>();
         Cursor c = db.query("tb_account",
                 new String[]{"account_id","account","account_pwd","account_web","account_classify"},
                 "account_classify like ?",
                 new String[]{"%"+search+"%"},
                 null,
                 null,
                 "account_id"+(order==0?" DESC":" ASC")
                 );
        Account account;
        while(c.moveToNext()){
            account = new Account();
            account.setId(c.getInt(0));
            account.setAccount(c.getString(1));
            account.setPassword(c.getString(2));
            account.setWeb(c.getString(3));
            account.setClassify(c.getString(4));

            // The account id is passed as a string bind argument and matches every relation row
            // that was written for this account.
            Cursor r = db.query("tb_relation",
                    new String[]{"label_id","mobile_id","email_id","third_party_id","security_question_id"},
                   "account_id=?",
                    new String[]{account.getId()+""},
                    null,
                    null,
                    null
                );
            Relation relation = null;
            // A null id column normally reads as 0 from an SQLite cursor. Autoincrement ids start
            // at 1, so the lookups below find a row only in the table whose id column this
            // relation row actually set.
            while(r.moveToNext()) {
                relation = new Relation();
                relation.setLabelId(r.getInt(0));
                relation.setMobileId(r.getInt(1));
                relation.setEmailId(r.getInt(2));
                relation.setThirdPartyId(r.getInt(3));
                relation.setSecurityQuestionId(r.getInt(4));
                // Each lookup matches on a primary key, so it adds at most one item, appended to
                // the list the Account returns.
                Cursor l = db.query("tb_label",
                        new String[]{"label_id", "label"},
                        "label_id=?",
                        new String[]{relation.getLabelId() + ""},
                        null,
                        null,
                        null
                );
                Label label;
                while (l.moveToNext()) {
                    label = new Label();
                    label.setId(l.getInt(0));
                    label.setLabel(l.getString(1));
                    account.getLabels().add(label);
                }
                l.close();

                Cursor m = db.query("tb_mobile",
                        new String[]{"mobile_id", "mobile"},
                        "mobile_id=?",
                        new String[]{relation.getMobileId() + ""},
                        null,
                        null,
                        null
                );
                Mobile mobile;
                while (m.moveToNext()) {
                    mobile = new Mobile();
                    mobile.setId(m.getInt(0));
                    mobile.setMobile(m.getString(1));
                    account.getMobiles().add(mobile);
                }
                m.close();

                Cursor e = db.query("tb_email",
                        new String[]{"email_id", "email"},
                        "email_id=?",
                        new String[]{relation.getEmailId() + ""},
                        null,
                        null,
                        null
                );
                Email email;
                while (e.moveToNext()) {
                    email = new Email();
                    email.setId(e.getInt(0));
                    email.setEmail(e.getString(1));
                    account.getEmails().add(email);
                }
                e.close();

                // Third parties carry a name and an account column, so three columns are read here
                // instead of two.
                Cursor tp = db.query("tb_third_party",
                        new String[]{"third_party_id", "third_party","third_party_account"},
                        "third_party_id=?",
                        new String[]{relation.getThirdPartyId() + ""},
                        null,
                        null,
                        null
                );
                ThirdParty thirdParty;
                while (tp.moveToNext()) {
                    thirdParty = new ThirdParty();
                    thirdParty.setId(tp.getInt(0));
                    thirdParty.setThirdParty(tp.getString(1));
                    thirdParty.setAccount(tp.getString(2));
                    account.getThirdParties().add(thirdParty);
                }
                tp.close();

                Cursor s = db.query("tb_security_question",
                        new String[]{"security_question_id", "security_question","security_question_answer"},
                        "security_question_id=?",
                        new String[]{relation.getSecurityQuestionId() + ""},
                        null,
                        null,
                        null
                );
                SecurityQuestion question;
                while (s.moveToNext()) {
                    question = new SecurityQuestion();
                    question.setId(s.getInt(0));
                    question.setQuestion(s.getString(1));
                    question.setAnswer(s.getString(2));
                    account.getQuestions().add(question);
                }
                s.close();
            }
            accountes.add(account);

            r.close();
        }
        c.close();

        return accountes;
    }
    
    /**
     * Passes an empty search, so every account whose account_classify is not null is returned,
     * sorted as query does for the given order.
     */
    public List<Account> listAccounts(int order){
        List<Account> accountes;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        accountes = query(db, "", order);
        db.close();
        return accountes;
    }

    /**
     * Runs the same path as listAccounts but filters with the caller's substring against
     * account_classify only, not against the account name or web columns.
     */
    public List<Account> searchAccounts(String search, int order){
        List<Account> accountes;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        accountes = query(db, search, order);
        db.close();
        return accountes;
    }
}
