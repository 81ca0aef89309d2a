/*
 * Creates the db_pwd SQLite database at version 1. It holds five item tables, tb_account, and
 * tb_relation, which links accounts to items by id. Each DAO builds its own instance and gets its
 * read and write connections from it.
 */
package app.password.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context){
        // Uses the file name db_pwd, a null factory (so the default cursor factory), and schema
        // version 1.
        super(context, "db_pwd",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sqlLabel = "create table tb_label("+
                "label_id integer primary key autoincrement,"+
                "label varchar(200))";
        db.execSQL(sqlLabel);

        String sqlMobile = "create table tb_mobile("+
                "mobile_id integer primary key autoincrement,"+
                "mobile varchar(100))";
        db.execSQL(sqlMobile);

        String sqlEmail = "create table tb_email("+
                "email_id integer primary key autoincrement,"+
                "email varchar(100))";
        db.execSQL(sqlEmail);
        String sqlThirdParty = "create table tb_third_party("+
                "third_party_id integer primary key autoincrement,"+
                "third_party varchar(100),"+
                "third_party_account varchar(100))";
        db.execSQL(sqlThirdParty);
        String sqlSecurityQuestion = "create table tb_security_question("+
                "security_question_id integer primary key autoincrement,"+
                "security_question varchar(100),"+
                "security_question_answer varchar(100))";
        db.execSQL(sqlSecurityQuestion);

        String sqlAccount = "create table tb_account("+
                "account_id integer primary key autoincrement,"+
                "account varchar(100),"+
                "account_pwd varchar(100),"+
                "account_web varchar(500),"+
                "account_classify varchar(1000))";
        db.execSQL(sqlAccount);

        // tb_relation declares no foreign keys, so nothing in SQLite removes its rows when an
        // account or item is deleted. The item DAOs' delete methods remove matching rows
        // themselves.
        String sqlRelation = "create table tb_relation("+
                "relation_id integer primary key autoincrement,"+
                "account_id integer,"+
                "label_id integer,"+
                "mobile_id integer,"+
                "email_id integer,"+
                "third_party_id integer,"+
                "security_question_id integer)";
        db.execSQL(sqlRelation);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
