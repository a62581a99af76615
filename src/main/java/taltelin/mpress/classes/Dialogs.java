/*
 * Picks at most one prompt to show on each call: a saved State dialog first; otherwise, only when
 * PreRate.isConnected, a completed-all offer, a buy-pro offer or a rating prompt, in that order.
 * The completed-all flag lives in the "myprefs" preferences, and the buy-pro timer is kept through
 * AdsUtils.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import taltelin.mpress.Money2;
import taltelin.mpress.helpers.ratedialog.PreRate;

public class Dialogs {
    public static void showDialogs(Activity context){
        if (State.hasState(context)) {
            State.showDialog(context);
        } else {
            if (PreRate.isConnected(context)) {
                if (isSetAllWorkoutsCompleted(context)) {
                    // The flag is cleared before the offer, so it leads to at most one attempt,
                    // and pro users see nothing for it.
                    setAllWorkoutsCompleted(context, false);
                    if (!Money.isProEnabled(context)) Money2.StartCompletedAll(context);
                } else {
                    if (needToShowBuyPro(context)) {
                        Money2.Start(context);
                    } else {
                        PreRate.init(context, false).showIfNeed();
                    }
                }
            }
        }
    }
    private static boolean needToShowBuyPro(Activity a){
        if (Money.isProEnabled(a)) return false;
        // Seconds since the mark stored under this key; the limit below is 518400 seconds, and the
        // mark is reset only when the method returns true.
        long seconds =  AdsUtils.secPassedFromStart(a, "needToShowBuyPro");
        // at most once every six days
        if (seconds >= 3600 * 24 * 6) {
            AdsUtils.setTimaPassedFromStart(a, "needToShowBuyPro");
            return true;
        } else {
            return false;
        }
    }

    static void setAllWorkoutsCompleted(Context context, boolean yes){
        SharedPreferences preferences = context.getSharedPreferences(
                "myprefs", Context.MODE_PRIVATE);
        // apply writes in the background; a read before any write returns false.
        preferences.edit().putBoolean("setAllWorkoutsCompleted", yes).apply();
    }
    private static boolean isSetAllWorkoutsCompleted(Context context){
        SharedPreferences preferences = context.getSharedPreferences(
                "myprefs", Context.MODE_PRIVATE);
        return preferences.getBoolean("setAllWorkoutsCompleted", false);
    }
}
