/*
 * Keeps the list of email addresses in tb_email. addEmail and deleteEmail change the table and
 * then re-read all of it on the same connection, returning the fresh list newest first, so one
 * call both updates and refreshes. Deleting an email also removes the tb_relation rows that point
 * to it.
 */
package app.password.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renroro.wup.duokaib.entity.Email;

import java.util.ArrayList;
import java.util.List;

public class EmailDao {
    public DatabaseHelper dbHelper;

    public EmailDao(Context context){
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Reads every email sorted by descending id, so the latest insert comes first. An empty table
     * gives an empty list. The caller closes the database.
     */
    private List<Email> query(SQLiteDatabase db){
        List<Email> emails = new ArrayList<>();
        Email email;
        Cursor c = db.query("tb_email",new String[]{"email_id","email"},
                null,
                null,
                null,
                null,
                "email_id DESC");
        while(c.moveToNext()){
            email =new Email();
            email.setId(c.getInt(0));
            email.setEmail(c.getString(1));
            emails.add(email);
        }
        c.close();
        return emails;
    }

    public List<Email> deleteEmail(long id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The id is bound as a string. An id that does not exist deletes nothing, and the
        // unchanged list is returned.
        db.delete("tb_email","email_id=?",new String[]{id+""});

        // Removes the account links to this email, so no relation row keeps referring to the
        // deleted id.
        db.delete("tb_relation","email_id=?",new String[]{id+""});

        List<Email> emails = query(db);
        db.close();
        return emails;
    }

    /**
     * Nothing checks for duplicates, so adding the same address twice creates two rows with
     * different ids.
     */
    public List<Email> addEmail(String e){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("email",e);
        db.insert("tb_email",null,cv);

        List<Email> emails = query(db);

        db.close();
        return emails;
    }

    public List<Email> listEmails(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<Email> emails = query(db);
        db.close();
        return emails;
    }
}
