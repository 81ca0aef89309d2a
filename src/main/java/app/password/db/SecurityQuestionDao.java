/*
 * Keeps the security questions, each paired with its answer, in tb_security_question.
 * addSecurityQuestion and deleteSecurityQuestion write and then re-query the whole table on the
 * same connection, returning every question newest first so a list can refresh from one call.
 * deleteSecurityQuestion also deletes the tb_relation rows that linked accounts to that question.
 */
package app.password.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renroro.wup.duokaib.entity.SecurityQuestion;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionDao {
    public DatabaseHelper dbHelper;

    public SecurityQuestionDao(Context context){
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Reads the id, question and answer columns for every row, sorted by descending id. The answer
     * is loaded alongside each question, so callers receive both. The database is closed by the
     * caller.
     */
    private List<SecurityQuestion> query(SQLiteDatabase db){
        List<SecurityQuestion> questions = new ArrayList<>();
        SecurityQuestion question;
        Cursor c = db.query("tb_security_question",new String[]{"security_question_id","security_question","security_question_answer"},
                null,
                null,
                null,
                null,
                "security_question_id DESC");
        while(c.moveToNext()){
            question =new SecurityQuestion();
            question.setId(c.getInt(0));
            question.setQuestion(c.getString(1));
            question.setAnswer(c.getString(2));
            questions.add(question);
        }
        c.close();
        return questions;
    }

    public List<SecurityQuestion> deleteSecurityQuestion(long id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting by an id that is not in the table removes nothing, and the current list is
        // returned.
        db.delete("tb_security_question","security_question_id=?",new String[]{id+""});

        // Removes each account's link to this question, so AccountDao.query no longer lists it for
        // those accounts.
        db.delete("tb_relation","security_question_id=?",new String[]{id+""});

        List<SecurityQuestion> questions = query(db);
        db.close();
        return questions;
    }

    /**
     * Stores e as the question text and a as its answer in one row. A repeated pair is inserted
     * again under a new id, and the returned list starts with the new row.
     */
    public List<SecurityQuestion> addSecurityQuestion(String e, String a){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("security_question",e);
        cv.put("security_question_answer",a);
        db.insert("tb_security_question",null,cv);

        List<SecurityQuestion> questions = query(db);

        db.close();
        return questions;
    }

    public List<SecurityQuestion> listSecurityQuestions(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<SecurityQuestion> questions = query(db);
        db.close();
        return questions;
    }
}
