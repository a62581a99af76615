/*
 * Creates and seeds the app's SQLite schema, and applies one-off schema patches to database files
 * made before certain columns and tables existed. The SQLiteOpenHelper callbacks build seven
 * tables in onCreate and fill two of them with fixed rows through insertValues; onUpgrade drops
 * tables and rebuilds them through onCreate. The static update method runs six patch steps in a
 * fixed order, each guarded by a boolean in shared preferences so it runs once per install. Each
 * step opens its own helper, runs its SQL with exceptions swallowed, records its flag and closes.
 * The first database open inside these steps runs onCreate on a fresh install, so the patches then
 * meet tables that already have their columns.
 */
package taltelin.mpress.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

/**
 * The version passed to the superclass is 1, so onUpgrade only runs once that number is raised
 * above the version stored in the database file.
 */
public class PDBHelper extends SQLiteOpenHelper {
    public PDBHelper(Context context) {
        // Passing null as the cursor factory makes queries use the platform's default cursor; the
        // file itself is only opened on the first getReadableDatabase or getWritableDatabase call.
        super(context, "mybutt", null, 1);
    }

    /**
     * Adds gryd and photo to tmeasures and c_id to tdcomplex for files created before onCreate
     * declared them. Unlike the other steps, its done-flag lives in the default shared preferences
     * rather than the myprefs file, so clearing one store does not reset the other.
     */
    private static void addColumns(Context context) {
        boolean alreadyDone = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("addNewCol", false);
        if (!alreadyDone) {
            PDBHelper dbhelper = new PDBHelper(context);
            // On a fresh install this open is what runs onCreate, because update calls this step
            // first; getReadableDatabase normally returns a writable connection, which the ALTER
            // statements need.
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            // All three ALTERs share one try block, so the first failure skips the rest. On a
            // fresh install onCreate already made gryd, so the first ALTER throws a
            // duplicate-column error and the other two are skipped, which does no harm because
            // photo and c_id exist too.
            try {
                db.execSQL("ALTER TABLE tmeasures ADD COLUMN gryd text;");
                db.execSQL("ALTER TABLE tmeasures ADD COLUMN photo text;");
                db.execSQL("ALTER TABLE tdcomplex ADD COLUMN c_id INTEGER;");
            } catch (Exception e) {
            }
            // The catch swallows every exception, so the flag below is written whether or not any
            // column was added, and a failed ALTER is not retried on a later launch.
            db.close();
            dbhelper.close();
            // apply writes to disk asynchronously but updates the in-memory value at once, so a
            // second call in the same process already sees true.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("addNewCol", true).apply();
        }
    }

    /**
     * Ensures tnotif exists on older files; on a fresh install onCreate has already made it, so
     * CREATE TABLE IF NOT EXISTS does nothing and only the flag is recorded.
     */
    private static void updateNotif(Activity context) {
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("updateNotif", false)) {
            PDBHelper dbhelper = new PDBHelper(context);
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            try {
                // Whichever of this statement and the one in onCreate runs first defines the table
                // and the other is skipped, so both column lists must be kept the same.
                final String sqlCreateNotif = "CREATE TABLE IF NOT EXISTS tnotif (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, mtime DATETIME, dof TEXT, repeatType INTEGER); ";
                db.execSQL(sqlCreateNotif);
            } catch (Exception e) {
            }
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("updateNotif", true).apply();
            db.close();
            dbhelper.close();
        }
    }

    /**
     * Adds the deleted column to tcomplex and sets it to 0 on every row. A new flag key defaults
     * to false, so renaming updateDelete12 would make this step run once more on existing
     * installs.
     */
    private static void updateDelete(Activity context) {
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("updateDelete12", false)) {
            PDBHelper dbhelper = new PDBHelper(context);
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            // Kept in its own try block so the UPDATE below still runs when the column already
            // exists, as it does on a fresh install where onCreate declares deleted.
            try {
                db.execSQL("ALTER TABLE tcomplex add column deleted INTEGER");
            } catch (Exception e) {
            }
            try {
                // On a fresh install the three seeded tcomplex rows omit deleted from their column
                // list and so hold NULL; this turns them into 0, so a test such as deleted=0
                // matches them, which it would not for NULL.
                db.execSQL("update tcomplex set deleted=0");
            } catch (Exception e) {
            }

            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("updateDelete12", true).apply();
            db.close();
            dbhelper.close();
        }
    }

    /**
     * Same pattern as updateDelete for tdcomplex.lcalory: add the column if missing, then set it
     * to 0, with separate try blocks so the reset still runs when the ALTER fails on a column
     * onCreate already made.
     */
    private static void updateCalory(Activity context) {
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("updateLcalory", false)) {
            PDBHelper dbhelper = new PDBHelper(context);
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            try {
                db.execSQL("ALTER TABLE tdcomplex add column lcalory INTEGER");
            } catch (Exception e) {
            }
            try {
                // Only rows present at this first run are reset; rows inserted afterwards get
                // whatever the inserting code supplies, or NULL if it leaves lcalory out.
                db.execSQL("update tdcomplex set lcalory=0");
            } catch (Exception e) {
            }

            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("updateLcalory", true).apply();
            db.close();
            dbhelper.close();
        }
    }



    /**
     * Creates tach and seeds one row per aid from 1 to 39. onCreate never creates tach, so this
     * step is the only place in the class where the table is made, fresh installs included.
     */
    private static void updateAch(Activity context) {
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("updateAch", false)) {
            PDBHelper dbhelper = new PDBHelper(context);
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            try {
                // No transaction wraps the CREATE and the inserts, so each statement commits on
                // its own; if one throws, the rows before it stay, the rest are skipped, and the
                // flag below is still set.
                final String sqlCreateAch = "CREATE TABLE IF NOT EXISTS tach (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, aid INTEGER, score INTEGER, mtype INTEGER, mdate DATETIME); ";
                db.execSQL(sqlCreateAch);
                // Every seeded row starts with score 10 and mdate as an empty string rather than
                // NULL, so an IS NULL test does not find these rows. mtype runs in blocks: aid 1-4
                // get 1, 5-8 get 2, 9-14 get 3, 15-21 get 4, 22-26 get 5, 27-31 get 6.
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(1, 10, 1, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(2, 10, 1, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(3, 10, 1, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(4, 10, 1, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(5, 10, 2, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(6, 10, 2, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(7, 10, 2, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(8, 10, 2, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(9, 10, 3, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(10, 10, 3, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(11, 10, 3, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(12, 10, 3, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(13, 10, 3, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(14, 10, 3, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(15, 10, 4, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(16, 10, 4, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(17, 10, 4, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(18, 10, 4, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(19, 10, 4, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(20, 10, 4, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(21, 10, 4, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(22, 10, 5, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(23, 10, 5, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(24, 10, 5, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(25, 10, 5, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(26, 10, 5, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(27, 10, 6, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(28, 10, 6, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(29, 10, 6, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(30, 10, 6, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(31, 10, 6, '');");
                // aid 32 and 33 go back to mtype 1, so mtype is not ordered by aid.
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(32, 10, 1, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(33, 10, 1, '');");
                // aid 34 to 39 form the mtype 7 block, the last one.
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(34, 10, 7, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(35, 10, 7, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(36, 10, 7, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(37, 10, 7, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(38, 10, 7, '');");
                db.execSQL("insert into tach (aid, score, mtype, mdate) values(39, 10, 7, '');");
            } catch (Exception e) {
            }
            // The CREATE is guarded by IF NOT EXISTS but the inserts are not, so this flag is all
            // that keeps a second run from adding another 39 rows.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("updateAch", true).apply();
            db.close();
            dbhelper.close();
        }
    }


    /**
     * Ensures tsitups exists on older files; like updateNotif it repeats the onCreate definition,
     * so the two must change together.
     */
    private static void updateSitUps(Activity context) {
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("updateSitUps", false)) {
            PDBHelper dbhelper = new PDBHelper(context);
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            try {
                final String sqlCreateActivity = "CREATE TABLE IF NOT EXISTS tsitups (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, score INTEGER, mdate DATETIME); ";
                db.execSQL(sqlCreateActivity);
            } catch (Exception e) {
            }
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("updateSitUps", true).apply();
            db.close();
            dbhelper.close();
        }
    }

    /**
     * Entry point for the one-off patches. Each step checks its own flag and opens and closes its
     * own helper, so once every flag is set a call costs six preference lookups and no database
     * open. addColumns goes first, so its open is the one that runs onCreate on a fresh install.
     */
    public static void update(Activity context) {
        addColumns(context);
        updateDelete(context);
        updateCalory(context);
        updateNotif(context);
        updateAch(context);
        updateSitUps(context);
    }


    /**
     * SQLiteOpenHelper calls this the first time a file with no stored version is opened, and
     * onUpgrade calls it after its drops. Every CREATE uses IF NOT EXISTS, so a table left in
     * place keeps its existing columns.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // tcomplex is created with deleted already present; name, descr, sdescr and icon are never
        // filled in this class, so the seeded rows leave them NULL.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS tcomplex (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, descr TEXT, sdescr TEXT, " +
                "cid INTEGER, hard INTEGER, deleted INTEGER, activetrain INTEGER, payed INTEGER, icon INTEGER)");
        final String sqlCreateNotif = "CREATE TABLE IF NOT EXISTS tnotif (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, mtime DATETIME, dof TEXT, repeatType INTEGER); ";
        sqLiteDatabase.execSQL(sqlCreateNotif);
        final String sqlCreateSitUps = "CREATE TABLE IF NOT EXISTS tsitups (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, score INTEGER, mdate DATETIME); ";
        sqLiteDatabase.execSQL(sqlCreateSitUps);
        // tdactivity starts empty; no method in this class writes to it.
        final String sqlCreateActivity = "CREATE TABLE IF NOT EXISTS tdactivity (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, a_id INTEGER, mdate DATETIME, last INTEGER, cntdo INTEGER)";
        sqLiteDatabase.execSQL(sqlCreateActivity);
        // tmeasures already includes gryd and photo, which is why the first ALTER in addColumns
        // fails on a fresh install.
        final String sqlCreateMeasures = "CREATE TABLE IF NOT EXISTS tmeasures (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, weight TEXT, mdate DATETIME, talia TEXT, gryd TEXT, photo TEXT, bedra TEXT)";
        sqLiteDatabase.execSQL(sqlCreateMeasures);

        // tdcomplex is declared with c_id and lcalory, the columns addColumns and updateCalory add
        // to older files, and starts empty because insertValues seeds nothing into it.
        final String sqlCreateTrainDo = "CREATE TABLE IF NOT EXISTS tdcomplex (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, ldoing INTEGER, c_id INTEGER, lcalory INTEGER, mdate DATETIME, actids TEXT)";
        sqLiteDatabase.execSQL(sqlCreateTrainDo);

        // Создаем таблицу тренировок по дням комплексов
        final String sqlCreateComplexTrain = "CREATE TABLE IF NOT EXISTS tcomplextrain (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, act_ids TEXT, ccid INTEGER, level INTEGER, " +
                "hard INTEGER, cday INTEGER, tdo INTEGER, tready INTEGER, trest INTEGER, cdonet INTEGER, payed INTEGER, mdate DATETIME)";

        sqLiteDatabase.execSQL(sqlCreateComplexTrain);

        // Seeding runs inside the transaction SQLiteOpenHelper opens around onCreate, so if any
        // insert throws, the exception leaves onCreate and the new schema is not committed.
        insertValues(sqLiteDatabase);
    }

    /**
     * Drops seven tables and rebuilds through onCreate, which reseeds tcomplex and tcomplextrain;
     * user rows in the dropped tables are lost. tdcomplex is not in the drop list, so it keeps its
     * rows and, because of IF NOT EXISTS, its current columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // IF EXISTS lets a table that was never created, such as tach before updateAch ran, be
        // skipped without throwing.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tdactivity");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tmeasures");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tcomplextrain");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tcomplex");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tach");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tnotif");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tsitups");
        onCreate(sqLiteDatabase);
    }

    /**
     * Seeds three tcomplex rows and 56 tcomplextrain rows, seven days for each level of each ccid.
     * act_ids is written in double quotes; SQLite treats a double-quoted token that names no
     * column as a string literal, which is how these space-separated lists are stored as text.
     */
    private void insertValues(SQLiteDatabase db) {
        // complex insert
        db.execSQL("insert into tcomplex (cid, hard, activetrain, payed) values(1, 1, -1,0);");
        db.execSQL("insert into tcomplex (cid, hard, activetrain, payed) values(2, 2, -1,0);");
        db.execSQL("insert into tcomplex (cid, hard, activetrain, payed) values(3, 3, -1,1);");


        //complex train
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 1, 1,  \"18 2 17 4 24 38 21 12 26\", 15, 5, 30, 0, 1, 0);");
        // Each ccid 1 row lists nine ids with trest 15 and tready 5; tdo is 30 at level 1 and 35
        // at levels 2 and 3. cdonet starts at 0 on every row in this method, and mdate is left
        // out, so it is NULL.
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 1, 2,  \"5 6 34 26 14 22 30 7 25\", 15, 5, 30, 0, 2, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 1, 3,  \"2 26 23 21 22 16 4 17 15\", 15, 5, 30, 0, 1, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 1, 4,  \"3 8 20 24 33 16 18 26 21\", 15, 5, 30, 0, 1, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 1, 5,  \"17 1 26 38 19 15 32 13 31\", 15, 5, 30, 0, 1, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 1, 6,  \"7 8 1 6 35 21 30 39 29\", 15, 5, 30, 0, 2, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 1, 7,  \"35 29 13 38 17 4 31 16 21\", 15, 5, 30, 0, 3, 0);");
        // hard is set per row and ranges from 1 to 3 within a single level, independently of the
        // hard value on the matching tcomplex row.
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 2, 1,  \"39 31 3 20 27 16 30 6 8\", 15, 5, 35, 0, 2, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 2, 2,  \"18 1 13 4 26 22 33 35 3\", 15, 5, 35, 0, 1, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 2, 3,  \"17 18 20 16 8 21 12 40 19\", 15, 5, 35, 0, 1, 0);");
        // From level 2 day 4 onward ccid 1 rows carry payed 1; the ten rows before this one carry
        // 0.
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 2, 4,  \"34 1 7 38 18 24 19 15 23\", 15, 5, 35, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 2, 5,  \"19 32 24 10 8 7 15 40 38\", 15, 5, 35, 0, 1, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 2, 6,  \"38 27 4 31 8 14 16 35 15\", 15, 5, 35, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 2, 7,  \"20 37 40 13 19 7 36 27 11\", 15, 5, 35, 0, 3, 1);");

        // Level 3 of ccid 1 keeps the level 2 timings (trest 15, tready 5, tdo 35) and carries
        // payed 1 on all seven days.
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 3, 1,  \"27 1 24 10 18 5 20 13 3\", 15, 5, 35, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 3, 2,  \"1 28 15 24 31 4 5 12 27\", 15, 5, 35, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 3, 3,  \"23 13 33 40 3 20 9 37 10\", 15, 5, 35, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 3, 4,  \"19 36 33 22 28 31 5 32 7\", 15, 5, 35, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 3, 5,  \"35 12 10 2 40 33 37 22 5\", 15, 5, 35, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 3, 6,  \"23 32 35 3 12 10 29 40 22\", 15, 5, 35, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(1, 3, 7,  \"9 2 29 33 12 10 23 17 32\", 15, 5, 35, 0, 3, 1);");

        //PART 2

        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 1, 1,  \"19 31 10 3 18 23 38\", 0, 5, 30, 0, 1, 0);");
        // ccid 2 rows list seven ids each, with trest 0, tready 5 and tdo 30 at both of its two
        // levels; only days 1 to 4 of level 1 carry payed 0.
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 1, 2,  \"35 15 18 31 33 24 40\", 0, 5, 30, 0, 1, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 1, 3,  \"20 1 7 38 33 17 4\", 0, 5, 30, 0, 1, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 1, 4,  \"27 31 7 32 2 3 23\", 0, 5, 30, 0, 2, 0);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 1, 5,  \"38 3 1 39 20 40 13\", 0, 5, 30, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 1, 6,  \"37 31 18 28 13 10 15\", 0, 5, 30, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 1, 7,  \"26 19 20 4 17 8 30\", 0, 5, 30, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 2, 1,  \"1 4 14 10 12 37 17\", 0, 5, 30, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 2, 2,  \"19 20 8 39 9 27 26\", 0, 5, 30, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 2, 3,  \"2 4 1 27 23 40 33\", 0, 5, 30, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 2, 4,  \"29 13 30 39 16 27 2\", 0, 5, 30, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 2, 5,  \"16 29 14 10 9 37 24\", 0, 5, 30, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 2, 6,  \"30 36 34 7 13 8 33\", 0, 5, 30, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(2, 2, 7,  \"18 14 32 12 40 11 2\", 0, 5, 30, 0, 3, 1);");

        //PART 3

        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 1, 1,  \"18 30 35 2 22 37 19 6 39 12 9 15\", 10, 5, 40, 0, 2, 1);");
        // ccid 3 rows list twelve ids each, with trest 10, tready 5 and tdo 40 over three levels,
        // and all 21 carry payed 1, in line with payed 1 on tcomplex cid 3.
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 1, 2,  \"18 40 33 32 22 12 7 15 4 1 38 21\", 10, 5, 40, 0, 1, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 1, 3,  \"29 37 20 19 11 24 12 33 36 27 14 2\", 10, 5, 40, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 1, 4,  \"40 37 23 38 3 22 35 24 4 15 5 19\", 10, 5, 40, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 1, 5,  \"5 28 23 18 39 16 17 21 4 22 38 33\", 10, 5, 40, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 1, 6,  \"12 27 6 1 37 35 15 31 39 11 33 32\", 10, 5, 40, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 1, 7,  \"13 6 26 14 31 8 9 15 23 34 7 22\", 10, 5, 40, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 2, 1,  \"24 39 37 40 21 22 36 31 6 27 8 29\", 10, 5, 40, 0, 2, 1);");

        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 2, 2,  \"36 12 38 28 19 5 7 22 2 29 32 4\", 10, 5, 40, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 2, 3,  \"18 2 10 16 31 25 30 17 28 23 38 20\", 10, 5, 40, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 2, 4,  \"40 28 13 21 3 12 19 39 35 38 2 23\", 10, 5, 40, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 2, 5,  \"25 27 35 10 3 37 13 36 5 15 9 23\", 10, 5, 40, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 2, 6,  \"30 37 10 15 24 18 7 4 17 25 9 19\", 10, 5, 40, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 2, 7,  \"26 4 23 39 33 17 19 36 5 32 11 3\", 10, 5, 40, 0, 3, 1);");

        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 3, 1,  \"28 2 16 17 21 7 24 11 36 14 34 38\", 10, 5, 40, 0, 2, 1);");

        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 3, 2,  \"5 16 24 36 26 1 17 4 31 34 40 14\", 10, 5, 40, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 3, 3,  \"18 20 21 1 29 27 12 13 3 30 7 33\", 10, 5, 40, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 3, 4,  \"33 32 35 5 34 29 10 24 30 7 8 9\", 10, 5, 40, 0, 2, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 3, 5,  \"1 2 35 18 27 30 34 11 14 31 32 10\", 10, 5, 40, 0, 3, 1);");
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 3, 6,  \"40 11 27 25 10 16 6 21 8 14 31 1\", 10, 5, 40, 0, 3, 1);");
        // Last seeded row; nothing in this class generates training days, so adding a day or level
        // means adding its row here, and existing files only receive it through onCreate.
        db.execSQL("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values(3, 3, 7,  \"25 26 34 40 20 11 6 14 29 13 16 28\", 10, 5, 40, 0, 3, 1);");


    }
}
