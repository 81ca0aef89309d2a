/*
 * Keeps third-party entries in tb_third_party, each holding a name plus an account value.
 * addThirdParty and deleteThirdParty change the table and then reload all of it on the same
 * connection, returning the list newest first. Deletion also removes the tb_relation rows that
 * linked accounts to the removed entry.
 */
package app.password.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renroro.wup.duokaib.entity.ThirdParty;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyDao {
    public DatabaseHelper dbHelper;

    public ThirdPartyDao(Context context){
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Reads the id, name and account columns of every row, ordered by third_party_id descending,
     * so the latest addition is first. Closing the database is left to the caller.
     */
    private List<ThirdParty> query(SQLiteDatabase db){
        List<ThirdParty> thirdParties = new ArrayList<>();
        ThirdParty thirdParty;
        Cursor c = db.query("tb_third_party",new String[]{"third_party_id","third_party","third_party_account"},
                null,
                null,
                null,
                null,
                "third_party_id DESC");
        while(c.moveToNext()){
            thirdParty =new ThirdParty();
            thirdParty.setId(c.getInt(0));
            thirdParty.setThirdParty(c.getString(1));
            thirdParty.setAccount(c.getString(2));
            thirdParties.add(thirdParty);
        }
        c.close();
        return thirdParties;
    }

    public List<ThirdParty> deleteThirdParty(long id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // An id with no matching row deletes nothing, and the unchanged list comes back.
        db.delete("tb_third_party","third_party_id=?",new String[]{id+""});

        // Removes every relation row naming this entry, so no account stays linked to a deleted
        // third party.
        db.delete("tb_relation","third_party_id=?",new String[]{id+""});

        List<ThirdParty> thirdParties = query(db);
        db.close();
        return thirdParties;
    }

    /**
     * The name goes to third_party and account goes to third_party_account. No duplicate check
     * runs, so each call creates a new row.
     */
    public List<ThirdParty> addThirdParty(String name, String account){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("third_party",name);
        cv.put("third_party_account",account);
        db.insert("tb_third_party",null,cv);

        List<ThirdParty> thirdParties = query(db);

        db.close();
        return thirdParties;
    }

    public List<ThirdParty> listThirdParties(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<ThirdParty> thirdParties = query(db);
        db.close();
        return thirdParties;
    }
}
