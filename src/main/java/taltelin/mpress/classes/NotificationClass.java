/*
 * Keeps one reminder from table tnotif in memory (name, repeat type, chosen weekdays and time) and
 * writes it back through PDBHelper. The one-argument constructor starts with all seven days on and
 * a time from an empty string, while the other loads an existing row by id. save turns the day
 * list into a digit string, inserts or updates depending on nid, and then asks NorificationsSetter
 * to schedule the reminder again. delete cancels the schedule before removing the row. Each method
 * opens its own database and closes it before returning.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class NotificationClass {
    /**
     * A value of -1 marks an object with no stored row: save inserts and delete returns without
     * doing anything.
     */
    public int nid = -1;
    public String name = "";
    /**
     * Stored form of the day list, holding one digit from 1 to 7 per chosen day, so "135" means
     * days 1, 3 and 5.
     */
    private String dof0 = "";
    /**
     * Only value 2 keeps a day selection; any other value stores an empty day string and loads
     * back as all seven days on.
     */
    public int repeatType = 1;
    /**
     * Seven flags once filled, where index 0 stands for digit "1" and index 6 for digit "7".
     */
    public ArrayList<Boolean> dof;
    public Calendar time;

    private Activity context;

    public NotificationClass(Activity context) {
        this.context = context;
        time = Utils.getCalendarTime("");
        dof = new ArrayList<>();
        for (int i = 0; i < 7; i++) dof.add(true);
    }

    /**
     * Loads row nid. If no such row exists, name, repeatType and dof keep their defaults, dof stays
     * empty and time is taken from an empty string.
     */
    public NotificationClass(Activity context, int nid) {
        this.context = context;
        this.nid = nid;
        dof = new ArrayList<>();
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from tnotif where _id = " + nid, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("name"));
            repeatType = c.getInt(c.getColumnIndex("repeatType"));
            dof0 = c.getString(c.getColumnIndex("dof"));
            // Each digit is tested with contains, so order and repeats in the string do not
            // matter; "246" loads as false, true, false, true, false, true, false.
            if (repeatType == 2 && dof0 != null && !dof0.equals("")) {
                dof.add(dof0.contains("1"));
                dof.add(dof0.contains("2"));
                dof.add(dof0.contains("3"));
                dof.add(dof0.contains("4"));
                dof.add(dof0.contains("5"));
                dof.add(dof0.contains("6"));
                dof.add(dof0.contains("7"));
            } else {
                for (int j = 0; j < 7; j++) dof.add(true);
            }
            time = Utils.getCalendarTime(c.getString(c.getColumnIndex("mtime")));
        }else{
            time = Utils.getCalendarTime("");
        }
        if (c != null) c.close();
        db.close();
        pdbHelper.close();
    }

    /**
     * Returns true if at least one day is on, and false for a null list, an empty list or seven
     * false flags.
     */
    public boolean checkDof(){
        if (dof == null || dof.size() == 0) return false;
        for (boolean b : dof){
            if (b) return true;
        }
        return false;
    }
    public void save() {
        if (repeatType == 2) {
            dof0 = "";
            // Builds the digits in ascending order; flags true, false, true, false, false, false,
            // false give "13". dof must hold seven entries here or get(i - 1) throws.
            for (int i = 1; i <= 7; i++) if (dof.get(i - 1)) dof0 += i;
        } else dof0 = "";
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("repeatType", repeatType);
        cv.put("name", name);
        cv.put("dof", dof0);
        // The time is written as the text Utils.getDateLine makes with the "--" argument, and the
        // loading constructor reads it back with Utils.getCalendarTime.
        cv.put("mtime", Utils.getDateLine(time,"--"));
        if (nid != -1) {
            db.update("tnotif", cv, "_id = " + nid, null);
        } else {
            db.insert("tnotif", null, cv);
        }
        db.close();
        pdbHelper.close();
        // For an existing row the old schedule is removed before the new one is set, so an edit
        // replaces the reminder instead of adding a second one.
        if(nid != -1) {
            NorificationsSetter.deleteNotification(context, nid);
            NorificationsSetter.setNotification(context, nid);
        }else{
            // A new row's id is taken as the highest _id in the table after the insert, and kept,
            // so a later save of this object updates that row.
            nid = getTopID();
            NorificationsSetter.setNotification(context, nid);
        }
    }

    /**
     * Returns the _id of every tnotif row in cursor order, or an empty list when the table has no
     * rows.
     */
    public static ArrayList<Integer> getNotif(Context context){
        ArrayList<Integer> notifs = new ArrayList<>();
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select _id  from tnotif", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                notifs.add(c.getInt(c.getColumnIndex("_id")));
                c.moveToNext();
            }
        }
        if (c != null) c.close();
        db.close();
        pdbHelper.close();
        return notifs;
    }
    /**
     * Reads max(_id); -1 comes back only when the cursor is null or has no rows.
     */
    private int getTopID() {
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select max(_id) as m from tnotif", null);
        int top = -1;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            top = c.getInt(c.getColumnIndex("m"));
        }
        if (c != null) c.close();
        db.close();
        pdbHelper.close();
        return top;
    }
    /**
     * The schedule is cancelled before the row goes. nid keeps its old value, so a later save on
     * this object calls update for a row that no longer exists.
     */
    public void delete(){
        if (nid == -1) return;
        NorificationsSetter.deleteNotification(context, nid);
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        db.delete("tnotif", "_id = " + this.nid, null);
        db.close();
        pdbHelper.close();
    }

}
