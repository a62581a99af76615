/*
 * Holds string constants for the shared-preferences file name, the SQLite database file name and
 * version, the table names, and each table's column names, which are grouped in nested classes.
 * Code that builds queries or touches storage can refer to these constants instead of literals, so
 * renaming a table or column means changing the value here. Restorer uses APP_PREFERENCES for its
 * backup settings and DB_NAME to find the database file it copies.
 */
package taltelin.mpress.db;

public class ButData {
    /**
     * Name of the private SharedPreferences file. Restorer keeps the last-backup flag, path and
     * date there.
     */
    public static final String APP_PREFERENCES = "myprefs";
    //data-block
    public static final String DB_NAME = "mybutt";
    /**
     * Database version number, kept next to the database name.
     */
    public static final int DB_VERSION = 1;
    //tables
    public static final String      TSITUPS         = "tsitups";
    /**
     * The values of these table-name constants are the actual SQL table names. Changing one
     * renames the table in new queries, but not in an existing database file.
     */
    public static final String      TMEASURES         = "tmeasures";
    public static final String      TCOMPLEX        = "tcomplex";
    public static final String      TDCOMPLEX       = "tdcomplex";
    public static final String      TDACTIVITY      = "tdactivity";
    public static final String      TCOMPLEXTRAIN   = "tcomplextrain";
    public static final String      TACH            = "tach";
    public static final String      TNOTIF            = "tnotif";

    /**
     * These nested classes are inner classes, but they hold only compile-time String constants, so
     * the fields can be read as ButData.CSitUps.mdate without any instance. Some are named in
     * lower case, but only their string values reach SQL.
     */
    public class CSitUps{
        /**
         * Each nested class defines _ID as "_id", the column name Android's CursorAdapter
         * requires.
         */
        public static final String _ID = "_id";
        public static final String mdate = "mdate";
        public static final String score = "score";
    }
    public class CMeasures{
        public static final String _ID = "_id";
        public static final String MDATE = "mdate";
        public static final String PHOTO = "photo";
        public static final String       WEIGHT          = "weight";
        public static final String       TALIA           = "talia";
        public static final String       BEDRA           = "bedra";
        public static final String       GRYD           = "gryd";
    }
    public class CComplexTrain{
        public static final String _ID = "_id";
        public static final String CCID = "ccid";
        public static final String CDAY = "cday";
        public static final String HARD = "hard";
        public static final String LEVEL = "level";
        public static final String TREST = "trest";
        public static final String MDATE = "mdate";
        public static final String TDO = "tdo";
        public static final String PAYED = "payed";
        public static final String ACT_IDS = "act_ids";
        public static final String TREADY = "tready";
        public static final String CDONET = "cdonet";
    }


    public class CComplex{
        public static final String _ID = "_id";
        public static final String CID = "cid";
        public static final String NAME = "name";
        public static final String SDESCR = "sdescr";
        public static final String DESCR = "descr";
        public static final String HARD = "hard";
        public static final String PAYED = "payed";
        public static final String ICON = "icon";
        public static final String ACTIVETRAIN = "activetrain";
        public static final String DELETED = "deleted";
    }

    /**
     * This ACT_IDS holds "actids", while CComplexTrain.ACT_IDS holds "act_ids". The constants are
     * not interchangeable between the two groups.
     */
    public class CDComplex{
        public static final String _ID = "_id";
        public static final String C_ID = "c_id";
        public static final String MDATE = "mdate";
        public static final String ACT_IDS = "actids";
        public static final String LDOING = "ldoing";
        public static final String LCALORY = "lcalory";
    }
    public class CDActivity {
        public static final String _ID       = "_id";
        public static final String A_ID       = "a_id";
        public static final String MDATE      = "mdate";
        public static final String LAST      = "last";
        public static final String CNTDO      = "cntdo";
    }

    public class CNotif{
        public static final String _ID = "_id";
        public static final String mtime = "mtime";
        public static final String repeatType = "repeatType";
        public static final String dof = "dof";
        public static final String name = "name";
    }
    /**
     * Column names for achievement records. The key column aid sits beside the _id row key.
     */
    public class CAch {
        public static final String _ID  = "_id";
        public static final String aid  = "aid";
        public static final String mdate = "mdate";
        public static final String mtype = "mtype";
        public static final String score = "score";
    }

}
