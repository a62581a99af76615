/*
 * Copies the app's SQLite database file to a backup file on external storage, and writes a chosen
 * backup back over it. exportDatabse2 reads the database file whole through the private
 * filyByte(File) and writes it to a timestamped file under Documents and the backup folder. It
 * records success, the backup path and the copy date in the app's SharedPreferences.
 * importDatabse2 reads a content Uri whole through filyByte(Activity, Uri), overwrites the
 * database file, then opens and closes it through PDBHelper. Failures are shown to the user as
 * toasts rather than thrown.
 */
package taltelin.mpress.db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import taltelin.mpress.R;
import taltelin.mpress.helpers.Utils;

public class Restorer {
    /**
     * Every export first stores false here. It becomes true only after a backup file has been
     * written and closed. apply saves asynchronously.
     */
    private static void setLastCopySucceed(Context context, boolean value) {
        SharedPreferences mySettings = context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean("isLastCopySucceed", value).apply();
    }

    private static void setSDCopyDate(Context context, String mydate) {
        // A null or empty date is replaced by Utils.getNowToDb. The export always passes "", so
        // the stored date is the time of the copy.
        if (mydate==null || mydate.equals("")) mydate = Utils.getNowToDb();
        SharedPreferences mySettings = context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putString("getSDCopyDate", mydate).apply();
    }

    private static void setSDCopyAdress(Context context, String adress) {
        SharedPreferences mySettings = context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putString("getSDCopyAdress", adress).apply();
    }

    /**
     * Returns "" until an export has finished and stored a path.
     */
    public static String getSDCopyAdress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(ButData.APP_PREFERENCES, Context.MODE_PRIVATE);
        return sp.getString("getSDCopyAdress", "");
    }

    /**
     * Only the MEDIA_MOUNTED state counts as writable. A read-only mount or missing media returns
     * false.
     */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private static File getDBPath(Context c) {
        return c.getDatabasePath(ButData.DB_NAME);
    }

    public static void exportDatabse2(Activity activity) {
        setLastCopySucceed(activity, false);
        if (!isExternalStorageWritable()) {
            Utils.toast(activity, activity.getString(R.string.addunit_dphoto_errorsd));
            return;
        }
        try {
            // mkdir creates only the last level of this path. If that fails, the canWrite check
            // below sends control to the error toast.
            File sd = new File(Environment.getExternalStorageDirectory() + "/Documents");
            if (!sd.exists()) {
                sd.mkdir();
            }
            if (sd.canWrite()) {
                File dbPath = getDBPath(activity);
                File backupDBFolder = new File(sd, activity.getString(R.string.BackupFolder));
                if (!backupDBFolder.exists()) {
                    backupDBFolder.mkdirs();
                }
                // The name is "backup_" followed by getTimeInMillis of Utils.getCalendar(""), so
                // exports made in different milliseconds get different files.
                File backupDB = new File(backupDBFolder.toString() + "/", "backup_" + Utils.getCalendar("").getTimeInMillis() + ".db");
                backupDB.createNewFile();
                if (dbPath.exists()) {
                    try {
                        try (BufferedOutputStream buff = new BufferedOutputStream(
                                new FileOutputStream(backupDB))) {
                            // The whole database is held in memory as one array. If filyByte
                            // returns null, write throws NullPointerException, and the catch below
                            // deletes the backup file.
                            buff.write(filyByte(dbPath));
                        }
                        Utils.toast(activity, activity.getString(R.string.rescopydone) + backupDB.toString());
                        // The flag, path and date are stored only after the stream has been closed
                        // without error.
                        setLastCopySucceed(activity, true);
                        setSDCopyAdress(activity, backupDB.toString());
                        setSDCopyDate(activity, "");
                    } catch (Exception e) {
                        // A failed write leaves no partial backup behind and says so.
                        backupDB.delete();
                        Utils.toast(activity, activity.getString(R.string.norescopy));
                    }
                }
            } else {
                Utils.toast(activity, activity.getString(R.string.addunit_dphoto_errorsd));
            }
        } catch (Exception e) {
            Utils.toast(activity, activity.getString(R.string.norescopy));
        }
    }

    /**
     * Allocates one array of the file's length and fills it with a single read call. If the stream
     * cannot be opened, b stays null and null is returned.
     */
    private static byte[] filyByte(File f){
        byte[] b = null;
        FileInputStream fis = null;
        try{
            fis = new FileInputStream(f);
            b = new byte[(int) f.length()];
            fis.read(b);
        }catch (Exception e){
            // a failed read still returns the allocated buffer
        }
        finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // A return in finally replaces the normal result, so a failed close yields
                    // null even after a good read.
                    return null;
                }
            }
        }
        return b;
    }
    /**
     * Streams the Uri's content in 1024-byte chunks into memory. Any exception while opening or
     * reading yields null instead of partial data.
     */
    public static byte[] filyByte(Activity activity, Uri f){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int bytesRead;
        try (InputStream inputStream = activity.getContentResolver().openInputStream(f)) {
            while ((bytesRead = inputStream.read(buf)) != -1) {
                output.write(buf, 0, bytesRead);
            }
        }catch (Exception e){
            return null;
        }
        return output.toByteArray();
    }

    public static void importDatabse2(Activity activity, Uri backup) {
        try {
            File dbFile = new File(getDBPath(activity).toString());
            // A null result from filyByte throws here, before the database file is opened, and lands
            // in the catch, so the error message is shown and the database stays as it was.
            byte[] data = java.util.Objects.requireNonNull(filyByte(activity, backup));
            // FileOutputStream truncates the live database file before the backup bytes are
            // written over it.
            try (FileOutputStream buff = new FileOutputStream(dbFile)) {
                buff.write(data);
            }
            // After the overwrite, the restored file is opened once for writing through PDBHelper
            // and closed at once.
            PDBHelper pdbHelper = new PDBHelper(activity);
            SQLiteDatabase db = pdbHelper.getWritableDatabase();
            db.close();
        } catch (Exception ne) {
            try{
                Utils.toast(activity, activity.getString(R.string.norescopy));
                ne.printStackTrace();
            }catch (Exception e){
                Utils.toast(activity, activity.getString(R.string.norescopy));
            }
        }
    }

}
