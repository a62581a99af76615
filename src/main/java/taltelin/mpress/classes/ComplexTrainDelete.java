/*
 * Deletes one training of a complex and repairs what depends on it. delete reads the row's ccid
 * and level and counts the complex's trainings; if it is the only training of the active complex,
 * nothing changes. Otherwise the row is removed, the remaining days of that level are renumbered,
 * and fixAciveTrainAfterDelete points tcomplex.activetrain at a training that still exists.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import taltelin.mpress.db.PDBHelper;

public class ComplexTrainDelete {
    public static void delete(Context c, int Id){
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // These stay -1 when the _id has no row, and the guard below then skips all deletion.
        int wcid = -1;
        int wlevel = -1;

        Cursor c2 = db.rawQuery("select * from tcomplextrain where _id = " + Id, null);
        if(c2!=null && c2.getCount()>0) {
            c2.moveToFirst();
            wcid = c2.getInt(c2.getColumnIndex("ccid"));
            wlevel = c2.getInt(c2.getColumnIndex("level"));
        }
        if (c2 != null) c2.close();
        int cnt = -1;
        c2 = db.rawQuery("select count(*) as cn from tcomplextrain where ccid = " + wcid, null);
        if(c2!=null && c2.getCount()>0) {
            c2.moveToFirst();
            cnt = c2.getInt(c2.getColumnIndex("cn"));
        }
        if (c2 != null) c2.close();
        // Only the active complex keeps its last training; an inactive complex can lose all its
        // trainings.
        if((Complex.getActiveComplex(c) == wcid) && (cnt <= 1)) {
            // the last training of the active complex is kept
        } else {
            if(wlevel != -1 && wcid != -1) {
                db.delete("tcomplextrain", "_id = " + Id, null);
                // Renumbers the level's days as 1 to n in their old order; days 1, 2, 3, 4 with
                // day 2 deleted become 1, 2, 3.
                c2 = db.rawQuery("select _id from tcomplextrain where ccid = " + wcid + " and level = " + wlevel + " order by cday asc", null);
                List<Integer> l = new ArrayList<>();
                if(c2!=null && c2.getCount()>0){
                    c2.moveToFirst();
                    while (!c2.isAfterLast()){
                        l.add(c2.getInt(c2.getColumnIndex("_id")));
                        c2.moveToNext();
                    }
                }
                for(int i=0; i < l.size(); i++){
                    db.execSQL("update tcomplextrain set cday=" + (i + 1) + " where _id = "+ l.get(i));
                }
                if (c2 != null) {
                    c2.close();
                }
                //Fix deleted active train in tcomplex
                fixAciveTrainAfterDelete(c, wcid, Id);
            }
        }

        db.close();
        dbHelper.close();
    }

    // Check if active training was deleted
    // if delete, set active training to top
    private static void fixAciveTrainAfterDelete(Context c, int ccid, int trainId){
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c3 = db.rawQuery("select * from tcomplex where cid = " + ccid, null);
        int activeTraini = -1;
        if(c3!=null && c3.getCount()>0){
            c3.moveToFirst();
            activeTraini = c3.getInt(c3.getColumnIndex("activetrain"));
        }
        if (c3 != null) c3.close();
        // Checks that the stored active training still exists.
        c3 = db.rawQuery("select _id from tcomplextrain where _id = " + activeTraini, null);
        //If no active train found
        // or if active train is the deleted one
        if(activeTraini == -1 || c3.getCount() == 0 || activeTraini == trainId) {
            c3.close();
            // The fallback is the first training by level, then day. If the complex has none left,
            // activeTraini keeps its earlier value.
            c3 = db.rawQuery("select _id as id from tcomplextrain where ccid = " + ccid + " order by level asc, cday asc limit 1", null);
            if (c3 != null && c3.getCount() > 0) {
                c3.moveToFirst();
                activeTraini = c3.getInt(c3.getColumnIndex("id"));
            }
        }
        // Written in every case, unchanged when the stored training was still valid.
        db.execSQL("update tcomplex set activetrain=" + activeTraini + " where cid = " + ccid);
        if (c3 != null) {
            c3.close();
        }
        db.close();
        dbHelper.close();
    }
}
