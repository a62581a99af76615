/*
 * Loads one tcomplextrain row by _id into public fields and builds display names for it. The
 * constructor reads the row and parses act_ids into lAct through Utils.getListFromString; if no
 * row matches, lAct is empty and the other fields keep their defaults. Names for built-in programs
 * use ComplexInfo and Complex.getFinalDay, while user complexes look their name up in tcomplex.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mpress.R;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class ComplexTrain {

    public Integer level = 0;
    public Integer cday = 0;
    public String mdate = "";
    public Integer tdo = 0;
    public Integer trest = 0;
    public Integer hard = 1;
    public Integer tready = 0;
    public String line = "";
    Context cont;
    /**
     * Stays -1 when no row was found, so isCreated is then false.
     */
    private int ccid = -1;

    /**
     * Always set by the end of the constructor, either parsed or empty.
     */
    public ArrayList<Integer> lAct = null;
    public ComplexTrain(Context c, Integer workoutID){
        cont = c;
        PDBHelper dbHelper = new PDBHelper(cont);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String SQL = "select ccid, level, cday, cdonet, act_ids, mdate, tdo, trest, tready, hard,payed from tcomplextrain where _id = " + workoutID;
        Cursor c2 = db.rawQuery(SQL, null);
        if(c2 != null && c2.getCount() > 0){
            c2.moveToFirst();
            ccid  = c2.getInt(c2.getColumnIndex("ccid"));
            level = c2.getInt(c2.getColumnIndex("level"));
            cday  = c2.getInt(c2.getColumnIndex("cday"));
            tdo   = c2.getInt(c2.getColumnIndex("tdo"));
            trest = c2.getInt(c2.getColumnIndex("trest"));
            tready = c2.getInt(c2.getColumnIndex("tready"));
            mdate  = c2.getString(c2.getColumnIndex("mdate"));
            hard   = c2.getInt(c2.getColumnIndex("hard"));
            strToAct(c2.getString(c2.getColumnIndex("act_ids")));
        } else {
            lAct = new ArrayList<>();
        }
        if (c2 != null) {
            c2.close();
        }
        dbHelper.close();
        db.close();

    }
    /**
     * Keeps the raw act_ids string in line alongside the parsed list.
     */
    private void strToAct(String line){
        this.line = line;
        lAct = Utils.getListFromString(line);
    }
    public String getShortName(){
        return cont.getString(R.string.main_day2) + " " + Complex.getFinalDay(level, cday) + ".";
    }
    
    /**
     * Ids above 3 are user-created complexes; the built-in ids and -1 give false.
     */
    public boolean isCreated(){
        return ccid > 3;
    }
    /**
     * A built-in complex gives its cname entry, a comma and the day from getFinalDay(level, cday).
     * A created complex gives its stored name followed by raw cday, or an empty name if the
     * tcomplex row is missing.
     */
    public String getName(){
        if(!isCreated())
            return String.format(Locale.ENGLISH,"%s, %s %d.", ComplexInfo.getName(cont, ccid), cont.getString(R.string.main_day2), Complex.getFinalDay(level, cday));
        PDBHelper dbHelper = new PDBHelper(cont);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String SQL = "select name from tcomplex where cid = " + ccid;
        Cursor r = db.rawQuery(SQL, null);
        String name = "";
        if(r!=null && r.getCount()>0){
            r.moveToFirst();
            name = r.getString(r.getColumnIndex("name"));
        }
        if (r != null) {
            r.close();
        }
        dbHelper.close();
        db.close();
        return String.format(Locale.ENGLISH,"%s,%s %d.", name, cont.getString(R.string.main_day2), cday);
    }
    /**
     * Same two cases as getName, with the day text on a new line under the name.
     */
    public String getSetTrainName(){
        if(!isCreated())
            return String.format(Locale.ENGLISH,"%s\n%s %d.", ComplexInfo.getName(cont, ccid), cont.getString(R.string.main_day2), Complex.getFinalDay(level, cday));
        PDBHelper dbHelper = new PDBHelper(cont);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String SQL = "select name from tcomplex where cid = " + ccid;
        Cursor r = db.rawQuery(SQL, null);
        String name = "";
        if(r!=null && r.getCount()>0){
            r.moveToFirst();
            name = r.getString(r.getColumnIndex("name"));
        }
        if (r != null) {
            r.close();
        }
        dbHelper.close();
        db.close();
        return String.format(Locale.ENGLISH,"%s\n%s %d.", name, cont.getString(R.string.main_day2), cday);
    }
}
