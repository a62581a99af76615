/*
 * Keeps tip progress in the "myprefs" preferences under three keys: openAdvice raises the unlocked
 * count, hasNewAdvice and setAdviceSeen read and clear the new flag, and getAdvice returns the
 * unlocked part of R.array.tips.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import taltelin.mpress.R;
import taltelin.mpress.helpers.Utils;

/**
 * Tips behind the main screen's idea action: each day the app opens, one more tip is unlocked and
 * marked new until all are shown.
 */
public class AdviceManager {
    private static final String COUNT = "adviceCount", DATE = "adviceDate", NEW = "adviceNew";

    public static void openAdvice(Activity a) {
        SharedPreferences prefs = a.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        int count = prefs.getInt(COUNT, 0);
        String today = Utils.getTodayToDb();
        // The check compares stored date strings, not elapsed time, so at most one tip unlocks per
        // date: with count 2 and a new date the count becomes 3, and a second call on that date
        // changes nothing. Once count reaches the tip total, nothing is written and the new flag
        // keeps its value.
        if (!today.equals(prefs.getString(DATE, "")) && count < a.getResources().getStringArray(R.array.tips).length) {
            prefs.edit().putInt(COUNT, count + 1).putString(DATE, today).putBoolean(NEW, true).apply();
        }
    }

    public static boolean hasNewAdvice(Activity a) {
        return a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(NEW, false);
    }

    /**
     * The unlocked tips, newest first.
     */
    public static String[] getAdvice(Activity a) {
        String[] tips = a.getResources().getStringArray(R.array.tips);
        // min keeps the loop inside the array when the stored count is above the number of tips.
        int count = Math.min(a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt(COUNT, 0), tips.length);
        String[] res = new String[count];
        // With count 3 the result is tips[2], tips[1], tips[0], so the last tip unlocked comes
        // first; a count of 0 gives an empty array.
        for (int i = 0; i < count; i++) res[i] = tips[count - 1 - i];
        return res;
    }

    public static void setAdviceSeen(Activity a) {
        a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(NEW, false).apply();
    }
}
