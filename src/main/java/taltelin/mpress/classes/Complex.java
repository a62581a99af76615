package taltelin.mpress.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

/**
 * One program: a tcomplex row loaded by cid, with its days counted from tcomplextrain; cid stays -1
 * when no row loads. Each call opens and closes its own database helper.
 */
public class Complex {
    public int cid = -1;
    public String name = "";
    public String descr = "";
    public int hard = 0;
    public int payed = 0;
    public int deleted = 0;
    public int activeTrain = -1;
    public int activeDay = 0;
    public int trainCnt = 0;
    public int trainCntDone = 0;
    public int avgTime = 0;
    private Context cont;

    public Complex(Context c, int complexId) {
        cont = c;
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c2 = db.rawQuery("select * from tcomplex where cid = ?", new String[]{String.valueOf(complexId)});
        if (c2.moveToFirst()) {
            cid = complexId;
            // Seeded programs keep name NULL; their names come from resources.
            name = isCreated(cid) ? c2.getString(c2.getColumnIndex("name")) : ComplexInfo.getName(c, cid);
            if (name == null) name = "";
            // Only positive ids get a description; ids 0 and below keep it empty.
            if (cid >= 1) descr = ComplexInfo.getDescr(c, cid);
            hard = c2.getInt(c2.getColumnIndex("hard"));
            // With pro every program reads as unpaid, whatever the row stores.
            payed = Money.isProEnabled(c) ? 0 : c2.getInt(c2.getColumnIndex("payed"));
            deleted = c2.getInt(c2.getColumnIndex("deleted"));
            activeTrain = c2.getInt(c2.getColumnIndex("activetrain"));
        }
        c2.close();
        if (cid != -1) {
            // With no days the count is 0 and the SQL sum is NULL.
            c2 = db.rawQuery("select count(*) as cn, sum(case when cdonet > 0 then 1 else 0 end) as cd from tcomplextrain where ccid = ?", new String[]{String.valueOf(cid)});
            if (c2.moveToFirst()) {
                trainCnt = c2.getInt(c2.getColumnIndex("cn"));
                trainCntDone = c2.getInt(c2.getColumnIndex("cd"));
            }
            c2.close();
            // Resolved in memory only; save or saveData must run to store it.
            activeTrain = resolveActiveTrain(db, cid, activeTrain);
            c2 = db.rawQuery("select level, cday from tcomplextrain where _id = ?", new String[]{String.valueOf(activeTrain)});
            if (c2.moveToFirst()) {
                // activeDay stays 0 when no day matches, e.g. activeTrain -1 for a program without
                // days.
                activeDay = getFinalDay(c2.getInt(c2.getColumnIndex("level")), c2.getInt(c2.getColumnIndex("cday")));
            }
            c2.close();
        }
        db.close();
        dbHelper.close();
    }

    /**
     * Seeds hold -1 and a deleted day can leave a missing id; both resolve to the first day by
     * level and day, or -1 when the program has no days.
     */
    private static int resolveActiveTrain(SQLiteDatabase db, int ccid, int stored) {
        // ccid is checked too, so an id belonging to another program counts as missing.
        Cursor c = db.rawQuery("select _id from tcomplextrain where _id = ? and ccid = ?", new String[]{String.valueOf(stored), String.valueOf(ccid)});
        boolean found = c.getCount() > 0;
        c.close();
        if (found) return stored;
        int first = -1;
        c = db.rawQuery("select _id from tcomplextrain where ccid = ? order by level, cday limit 1", new String[]{String.valueOf(ccid)});
        if (c.moveToFirst()) first = c.getInt(0);
        c.close();
        return first;
    }

    /**
     * Writes name, deleted and activetrain only; hard, payed and descr are never stored from here.
     * With cid -1 the update matches no row.
     */
    public void save() {
        PDBHelper dbHelper = new PDBHelper(cont);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("deleted", deleted);
        cv.put("activetrain", activeTrain);
        db.update("tcomplex", cv, "cid = ?", new String[]{String.valueOf(cid)});
        db.close();
        dbHelper.close();
    }

    /**
     * Stores only activetrain, leaving name and deleted as they are in the database.
     */
    public void saveData() {
        PDBHelper dbHelper = new PDBHelper(cont);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("activetrain", activeTrain);
        db.update("tcomplex", cv, "cid = ?", new String[]{String.valueOf(cid)});
        db.close();
        dbHelper.close();
    }

    /**
     * Counts the days and sets avgTime to their mean length in seconds, 0 without days.
     */
    public void getTrainTime() {
        PDBHelper dbHelper = new PDBHelper(cont);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select act_ids, tdo, trest, tready from tcomplextrain where ccid = ?", new String[]{String.valueOf(cid)});
        int sum = 0;
        trainCnt = c.getCount();
        while (c.moveToNext()) {
            sum += MTrain.getTrainTime(cont, c.getString(0), c.getInt(1), c.getInt(2), c.getInt(3), 1);
        }
        c.close();
        db.close();
        dbHelper.close();
        // Integer mean, truncated: days of 100, 100 and 101 seconds give 301 / 3 = 100.
        avgTime = trainCnt == 0 ? 0 : sum / trainCnt;
    }

    public boolean isCreated() {
        return isCreated(cid);
    }

    /**
     * Ids above the built-in programs are made by the user.
     */
    public static boolean isCreated(int cid) {
        // A cid equal to PROGRAMS_COUNT is still built in; only larger ids count as user-made.
        return cid > ComplexInfo.PROGRAMS_COUNT;
    }

    /**
     * Without a stored choice the program picked at onboarding ("wishType", 1 to 3) is active, else
     * program 1; program 3 is paid, so without pro it falls back to 1. A deleted program hands over
     * to the top one.
     */
    public static int getActiveComplex(Context c) {
        int active = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("activeComplex", -1);
        if (active == -1) {
            int wish = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("wishType", 0);
            // Out-of-range wishes, including the unset 0, fall back to program 1.
            active = (wish >= 1 && wish <= ComplexInfo.PROGRAMS_COUNT) ? wish : 1;
            if (ComplexInfo.isComplexPayed(active) && !Money.isProEnabled(c)) active = 1;
        }
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A NULL deleted counts as not deleted.
        Cursor cur = db.rawQuery("select cid from tcomplex where cid = ? and ifnull(deleted,0) = 0", new String[]{String.valueOf(active)});
        boolean found = cur.getCount() > 0;
        cur.close();
        db.close();
        dbHelper.close();
        // If no undeleted program exists, nothing is written and the unchecked id is returned.
        if (!found) {
            setTopComplexToActive(c);
            active = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("activeComplex", active);
        }
        return active;
    }

    public static void setActiveComplex(Context c, int complexId) {
        c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("activeComplex", complexId).apply();
    }

    public static int getActiveComplexCnt(Context c) {
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tcomplex where ifnull(deleted,0) = 0", null);
        int cnt = cur.moveToFirst() ? cur.getInt(0) : 0;
        cur.close();
        db.close();
        dbHelper.close();
        return cnt;
    }

    /**
     * The lowest undeleted cid becomes active; with every program deleted the stored choice is
     * left as it was.
     */
    public static void setTopComplexToActive(Context c) {
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery("select cid from tcomplex where ifnull(deleted,0) = 0 order by cid limit 1", null);
        if (cur.moveToFirst()) setActiveComplex(c, cur.getInt(0));
        cur.close();
        db.close();
        dbHelper.close();
    }

    public static int getAvgHard(Context c, String actIds) {
        return MTrain.getAvgHard(c, Utils.getListFromString(actIds));
    }

    /**
     * Days run on across levels of 7, e.g. level 2 day 3 is day 10; user days are all level 1.
     */
    public static int getFinalDay(int level, int cday) {
        return (level - 1) * 7 + cday;
    }

    public static int GetActiveTrain(Context c, int complexId) {
        // Builds a full Complex, with all its queries, to read one field; -1 when the id loads
        // nothing or the program has no days.
        return new Complex(c, complexId).activeTrain;
    }

    public static boolean checkComplexHasTrains(Context c, int complexId) {
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery("select _id from tcomplextrain where ccid = ? limit 1", new String[]{String.valueOf(complexId)});
        boolean has = cur.getCount() > 0;
        cur.close();
        db.close();
        dbHelper.close();
        return has;
    }

    /**
     * Marks the finished day done and moves the program on to its next day when that day is free
     * or the user is pro; when a built-in program has no such day left, the first finish of its last
     * open day completes every free workout.
     */
    public static void setCTrainDone(Context c, int trainId) {
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery("select ccid, level, cday, ifnull(cdonet,0) from tcomplextrain where _id = ?", new String[]{String.valueOf(trainId)});
        if (cur.moveToFirst()) {
            String ccid = String.valueOf(cur.getInt(0));
            String level = String.valueOf(cur.getInt(1));
            String cday = String.valueOf(cur.getInt(2));
            // Counts every finish, so repeats raise cdonet further and mdate takes the latest one.
            db.execSQL("update tcomplextrain set cdonet = ifnull(cdonet,0) + 1, mdate = ? where _id = ?", new Object[]{Utils.getNowToDb(), trainId});
            // Next day in level-then-day order, the same order resolveActiveTrain uses for the
            // first day.
            Cursor next = db.rawQuery("select _id, payed from tcomplextrain where ccid = ? and (level > ? or (level = ? and cday > ?)) order by level, cday limit 1",
                    new String[]{ccid, level, level, cday});
            // A paid next day without pro leaves activetrain on the finished day.
            if (next.moveToFirst() && (next.getInt(1) == 0 || Money.isProEnabled(c))) {
                ContentValues cv = new ContentValues();
                cv.put("activetrain", next.getInt(0));
                db.update("tcomplex", cv, "cid = ?", new String[]{ccid});
            } else if (!isCreated(cur.getInt(0)) && cur.getInt(3) == 0) {
                Dialogs.setAllWorkoutsCompleted(c, true);
            }
            next.close();
        }
        cur.close();
        db.close();
        dbHelper.close();
    }

    /**
     * Forgets every workout done and the progress of all programs; user programs and their days
     * stay.
     */
    public static void clearData(Context c) {
        PDBHelper dbHelper = new PDBHelper(c);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("delete from tdcomplex");
        db.execSQL("delete from tdactivity");
        db.execSQL("update tcomplextrain set cdonet = 0, mdate = NULL");
        // activetrain -1 makes each program restart at its first day on its next load, through
        // resolveActiveTrain.
        db.execSQL("update tcomplex set activetrain = -1");
        db.close();
        dbHelper.close();
    }
}
