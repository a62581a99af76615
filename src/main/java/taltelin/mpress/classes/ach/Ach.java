/*
 * Maps a 1-based achievement id to its localized name, description and icon, and reads the date
 * stored for it in the tach table. It also holds one achievement record as an immutable value. The
 * static lookups index resource arrays and a drawable table in the same order, so id n reads slot
 * n-1 of each.
 */
package taltelin.mpress.classes.ach;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mpress.R;
import taltelin.mpress.db.PDBHelper;

public class Ach {
    /**
     * Id 1 reads element 0; an id of 0 or one past the array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getName(Context c, int id) {
        return c.getResources().getStringArray(R.array.achNames)[id - 1];
    }

    static String getDescr(Context c, int id) {
        return c.getResources().getStringArray(R.array.achDescrs)[id - 1];
    }

    /**
     * One drawable per id, 39 in all, matching the ids 1 to 39 that AchVerifier checks;
     * getIcon(39) reads the last slot.
     */
    static private Integer[] achIcons = {
            R.drawable.ach_icon1,
            R.drawable.ach_icon2,
            R.drawable.ach_icon3,
            R.drawable.ach_icon4,
            R.drawable.ach_icon5,
            R.drawable.ach_icon6,
            R.drawable.ach_icon7,
            R.drawable.ach_icon8,
            R.drawable.ach_icon9,
            R.drawable.ach_icon10,
            R.drawable.ach_icon11,
            R.drawable.ach_icon12,
            R.drawable.ach_icon13,
            R.drawable.ach_icon14,
            R.drawable.ach_icon15,
            R.drawable.ach_icon16,
            R.drawable.ach_icon17,
            R.drawable.ach_icon18,
            R.drawable.ach_icon19,
            R.drawable.ach_icon20,
            R.drawable.ach_icon21,
            R.drawable.ach_icon22,
            R.drawable.ach_icon23,
            R.drawable.ach_icon24,
            R.drawable.ach_icon25,
            R.drawable.ach_icon26,
            R.drawable.ach_icon27,
            R.drawable.ach_icon28,
            R.drawable.ach_icon29,
            R.drawable.ach_icon30,
            R.drawable.ach_icon31,
            R.drawable.ach_icon32,
            R.drawable.ach_icon33,
            R.drawable.ach_icon34,
            R.drawable.ach_icon35,
            R.drawable.ach_icon36,
            R.drawable.ach_icon37,
            R.drawable.ach_icon38,
            R.drawable.ach_icon39
    };

    public static Integer getIcon(int id) {
        return achIcons[id - 1];
    }

    /**
     * Opens and closes its own helper and database rather than sharing one, so it can be called
     * outside a verifier run. Returns "" when tach has no row for the id; otherwise it returns the
     * first row's mdate, which is null if that column is NULL.
     */
    static public String completedDate(Context context, int achId) {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select mdate from tach where aid = " + achId, null);
        String result = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getString(cursor.getColumnIndex("mdate"));
        }
        if (cursor != null) cursor.close();
        db.close();
        helper.close();
        return result;
    }

    public final int id;
    public final int score;
    public final String mdate;
    public final int mtype;

    public Ach(int id, int score, int type, String mdate) {
        this.id = id;
        this.score = score;
        this.mtype = type;
        this.mdate = mdate;
    }

}
