/*
 * Keeps the list of mobile numbers in tb_mobile. addMobile and deleteMobile modify the table and
 * then reload all of it on the same connection, giving callers the current list with the newest
 * entries first. deleteMobile also removes the tb_relation rows that referred to the deleted
 * number.
 */
package app.password.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renroro.wup.duokaib.entity.Mobile;

import java.util.ArrayList;
import java.util.List;

public class MobileDao {
    public DatabaseHelper dbHelper;

    public MobileDao(Context context){
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Loads every mobile row ordered by mobile_id descending; an empty table gives an empty list.
     * The connection stays open for the calling method to close.
     */
    private List<Mobile> query(SQLiteDatabase db){
        List<Mobile> mobiles = new ArrayList<>();
        Mobile mobile;
        Cursor c = db.query("tb_mobile",new String[]{"mobile_id","mobile"},
                null,
                null,
                null,
                null,
                "mobile_id DESC");
        while(c.moveToNext()){
            mobile =new Mobile();
            mobile.setId(c.getInt(0));
            mobile.setMobile(c.getString(1));
            mobiles.add(mobile);
        }
        c.close();
        return mobiles;
    }

    public List<Mobile> deleteMobile(long id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The id is converted to a string for the bind argument. An unknown id deletes nothing.
        db.delete("tb_mobile","mobile_id=?",new String[]{id+""});

        // Clears account links to the removed mobile, so relation rows do not keep an id missing
        // from tb_mobile.
        db.delete("tb_relation","mobile_id=?",new String[]{id+""});

        List<Mobile> mobiles = query(db);
        db.close();
        return mobiles;
    }

    /**
     * The value is stored as given, with no duplicate check, and the refreshed list places it
     * first.
     */
    public List<Mobile> addMobile(String e){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("mobile",e);
        db.insert("tb_mobile",null,cv);

        List<Mobile> mobiles = query(db);

        db.close();
        return mobiles;
    }

    public List<Mobile> listMobiles(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<Mobile> mobiles = query(db);
        db.close();
        return mobiles;
    }
}
