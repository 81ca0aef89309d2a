/*
 * Keeps the label list in tb_label. addLabel and deleteLabel write and then re-query the whole
 * table on the same open connection, returning all labels newest first for immediate display.
 * deleteLabel also clears the tb_relation rows that link accounts to the removed label.
 */
package app.password.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renroro.wup.duokaib.entity.Label;

import java.util.ArrayList;
import java.util.List;

public class LabelDao {

    public DatabaseHelper dbHelper;

    public LabelDao(Context context){
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Returns all labels ordered by label_id descending, so the latest label comes first. It
     * leaves closing the database to the caller.
     */
    private List<Label> query(SQLiteDatabase db){
        List<Label> labels = new ArrayList<>();
        Label label;
        Cursor c = db.query("tb_label",new String[]{"label_id","label"},
                null,
                null,
                null,
                null,
                "label_id DESC");
        while(c.moveToNext()){
            label = new Label();
            label.setId(c.getInt(0));
            label.setLabel(c.getString(1));
            labels.add(label);
        }
        c.close();
        return labels;
    }

    public List<Label> deleteLabel(long id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removing a label id that is not present changes nothing, and the current list is still
        // returned.
        db.delete("tb_label","label_id=?",new String[]{id+""});

        // Drops every account link to this label, so relation rows stay consistent with tb_label.
        db.delete("tb_relation","label_id=?",new String[]{id+""});

        List<Label> labels = query(db);
        db.close();
        return labels;
    }

    /**
     * Each call inserts a new row, even for text already stored, and the returned list includes
     * the new label at its head.
     */
    public List<Label> addLabel(String l){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("label",l);
        db.insert("tb_label",null,cv);
        List<Label> labels = query(db);
        db.close();
        return labels;
    }

    public List<Label> listLabels(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<Label> labels = query(db);
        db.close();
        return labels;
    }
}
