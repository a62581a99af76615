package taltelin.mpress.helpers.ratedialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Show mode: 0 never shown, 1 shown (later), 2 never again or rated. The prompt waits three days after the
 * first start, then a week after each showing.
 */
public class TimeSettings {
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    public static void setFirstStartTime(Activity a) {
        // Only the first call stores a time; later starts keep it.
        if (!prefs(a).contains("rateFirstStart"))
            prefs(a).edit().putLong("rateFirstStart", System.currentTimeMillis()).apply();
    }

    public static boolean needShowPreRateDialog(Context c) {
        int mode = prefs(c).getInt("rateShowMode", 0);
        long now = System.currentTimeMillis();
        // Without a stored first start the default is now, a gap of 0, so nothing shows until
        // setFirstStartTime has run three days earlier.
        if (mode == 2 || now - prefs(c).getLong("rateFirstStart", now) < 3 * DAY) return false;
        // Without a stored show time the default is 0, so mode 1 passes the week check at once.
        return mode == 0 || now - prefs(c).getLong("rateLastShow", 0) >= 7 * DAY;
    }

    public static void setShowMode(Context c, int mode) {
        prefs(c).edit().putInt("rateShowMode", mode).apply();
    }

    public static void saveLastShowTime(Context c) {
        prefs(c).edit().putLong("rateLastShow", System.currentTimeMillis()).apply();
    }
}
