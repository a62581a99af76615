/*
 * Loads one finished workout from the tdcomplex table by _id. When the row links to a program
 * (c_id not -1), it adds the exercise list, level and day from tcomplextrain and a name from
 * ComplexInfo or tcomplex. Results go into public fields. If no row matches, hasData stays false,
 * only date is set (from an empty string) and lAct stays null. getComplexName formats the program
 * name with its day number, and delete removes the row.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import taltelin.mpress.R;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class TrainDone {
    Context context;
    public int id;
    public ArrayList<Integer> lAct;
    public Calendar date;
    /**
     * A cid of -1 means the workout did not come from a program. An ldoing of 0 triggers an
     * estimate at the end of loading.
     */
    public int cid = -1, train_cnt = 0, ldoing = 0, lcalory = 0;
    public String name = "";
    public boolean hasData = false;
    /**
     * These stay -1 unless a tcomplextrain row is found.
     */
    private int level = -1, day = -1;

    public TrainDone(Context context, int id) {
        this.context = context;
        this.id = id;
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tdcomplex where _id = " + id, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            ldoing = (cursor.getInt(cursor.getColumnIndex("ldoing")));
            lcalory = (cursor.getInt(cursor.getColumnIndex("lcalory")));
            date = Utils.getCalendarTime(cursor.getString(cursor.getColumnIndex("mdate")));

            cid = cursor.getInt(cursor.getColumnIndex("c_id"));
            String lact = cursor.getString(cursor.getColumnIndex("actids"));
            hasData = true;

            //if the complex scenario
            if (cid != -1) {
                // Stays -1 when the tcomplextrain row is missing, which skips the name lookup and
                // leaves name empty.
                int ccid = -1;
                // The first cursor is closed before the variable is reused; the close after the
                // branch handles whichever cursor was opened last.
                cursor.close();
                cursor = db.rawQuery("select act_ids, level, ccid, cday  from tcomplextrain where _id = " + cid,
                        null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The exercise ids stored with the record take precedence; the program's
                    // act_ids are used only when the stored value is null or empty.
                    if (lact == null || lact.equals("")) lact = cursor.getString(cursor.getColumnIndex("act_ids"));
                    level = cursor.getInt(cursor.getColumnIndex("level"));
                    ccid = cursor.getInt(cursor.getColumnIndex("ccid"));
                    day = cursor.getInt(cursor.getColumnIndex("cday"));
                }
                if (ccid != -1) {
                    // Built-in program ids take their names from ComplexInfo. Higher ids are user
                    // programs read from tcomplex.
                    if (ccid <= ComplexInfo.PROGRAMS_COUNT) name = ComplexInfo.getName(context, ccid);
                    else {
                        cursor.close();
                        cursor = db.rawQuery("select name from tcomplex where cid = " + ccid, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            name = cursor.getString(cursor.getColumnIndex("name"));
                        }
                    }
                }
            }


            // train_cnt is the number of exercise ids parsed from the chosen list.
            lAct = Utils.getListFromString(lact);
            train_cnt = lAct.size();

            // If no duration was stored, it is estimated from the exercise list by
            // MTrain.getTrainTime with the fixed arguments 30, 10, 10 and 1.
            if (ldoing == 0) ldoing = MTrain.getTrainTime(context, lAct, 30, 10, 10, 1);

        } else date = Utils.getCalendarTime("");
        if (cursor != null) cursor.close();
        db.close();
        pdbHelper.close();
    }

    /**
     * An empty name means a custom workout. Otherwise, for example, name "Core" with final day 3
     * gives "Core, " plus the day label plus " 3.". Locale.US keeps the digits ASCII.
     */
    public String getComplexName() {
        if (name.equals(""))
            return context.getString(R.string.customProgram);
        final int fDay = Complex.getFinalDay(level, day);
        return String.format(Locale.US, "%s, %s %d.", name, context.getString(R.string.main_day2), fDay);
    }

    /**
     * Removes only the tdcomplex row with this id; related program rows are left as they are.
     */
    public void delete() {
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        db.delete("tdcomplex", "_id = "+id, null);
        db.close();
        pdbHelper.close();
    }
}
