package taltelin.mpress.classes;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mpress.db.PDBHelper;

/**
 * Body measurements (tmeasures) and sit-up results (tsitups) as a whole.
 */
public class Measure {
    /**
     * Deletes every measurement and sit-up result, and the sit-up record kept in "myprefs", so the
     * main screen and the achievements no longer see an old record.
     */
    public static void clearData(Activity a) {
        PDBHelper helper = new PDBHelper(a);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("delete from tmeasures");
        db.execSQL("delete from tsitups");
        db.close();
        helper.close();
        // apply() writes in the background, but readers in this process see the removed keys at
        // once. The database is already closed, so the two stores are not changed as one step.
        a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .remove("setMaxSitupsAtTime")
                .remove("getPrevMaxSitupsAtTime")
                .remove("getMaxSitupsAtDate")
                .remove("needShowRecordMax")
                .apply();
    }
}
