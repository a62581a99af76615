/*
 * Reads sound, vibration, orientation and timer settings. The constructor copies values from the
 * default shared preferences into fields once, while the static helpers read fresh on each call.
 * The custom time values live in the default preferences, but their on/off flags are read from the
 * separate "myprefs" file, so each has to be set in its own store.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.preference.PreferenceManager;

public class MSettings {
    Context cont;
    public int orientation;
    boolean vivrate, useSounds,
            prefSoundEnd,
            prefSoundMine;
    Uri
            prefSoundMDo,
            prefSoundMRest;
    public MSettings(Context context){
        cont = context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cont);
        useSounds = prefs.getBoolean("usesounds", true);
        prefSoundEnd = prefs.getBoolean("prefSoundEnd", true);
        prefSoundMine = prefs.getBoolean("prefSoundMine", false);
        vivrate = prefs.getBoolean("vibrate", true);
        // When the preference is missing, the system's default ringtone is used.
        prefSoundMDo = Uri.parse(prefs.getString("prefSoundMDo", Settings.System.DEFAULT_RINGTONE_URI.toString()));
        prefSoundMRest = Uri.parse(prefs.getString("prefSoundMRest", Settings.System.DEFAULT_RINGTONE_URI.toString()));
        // preforient is stored as text, and Integer.valueOf throws NumberFormatException if it is
        // not a whole number; nothing here catches that.
        orientation = Integer.valueOf(prefs.getString("preforient", "1"));
    }
    /**
     * Values under 10 and unparseable text both give 30, so "5" returns 30 and "45" returns 45.
     */
    public static int getCustomWorkTime(Context context) {
        try {
            int yy = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomWorkTime", "30"));
            return yy < 10 ? 30 : yy;
        } catch (Exception e) {
            return 30;
        }
    }
    /**
     * Only negative values are replaced by 10, so 0 passes through as no rest.
     */
    public static int getCustomRestTime(Context context) {
        try {
            int yy = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomRestTime", "10"));
            return yy < 0 ? 10 : yy;
        } catch (Exception e) {
            return 10;
        }
    }

    /**
     * Reads from "myprefs", not from the default preferences that hold the matching time values.
     */
    public static boolean isCustomWorkTime(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getBoolean("getCustomWorkTimeAll", false);
    }
    public static boolean isCustomRestTime(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getBoolean("getCustomRestTimeAll", false);
    }
    public static boolean isCustomReadyTime(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getBoolean("getCustomReadyTimeAll", false);
    }

    /**
     * Follows the same rule as getCustomRestTime: negative or unparseable text gives 10, and zero
     * passes through.
     */
    public static int getCustomReadyTime(Context context) {
        try {
            int yy = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomReadyTime", "10"));
            return yy < 0 ? 10 : yy;
        } catch (Exception e) {
            return 10;
        }
    }

}
