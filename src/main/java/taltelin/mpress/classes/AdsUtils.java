package taltelin.mpress.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AdsUtils {
    /**
     * Seconds since the time stamp stored under key; a key never set is stamped now, so it counts from now.
     */
    public static long secPassedFromStart(Activity a, String key) {
        SharedPreferences prefs = a.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        if (!prefs.contains(key)) {
            setTimaPassedFromStart(a, key);
            return 0;
        }
        // Integer division drops the part second; a clock set back before the stamp gives a
        // negative count.
        return (System.currentTimeMillis() - prefs.getLong(key, 0)) / 1000;
    }

    /**
     * Restamps the key with now, so the count restarts from zero.
     */
    public static void setTimaPassedFromStart(Activity a, String key) {
        a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
