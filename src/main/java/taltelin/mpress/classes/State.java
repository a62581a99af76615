/*
 * Persists a workout session's timing and progress values in the private "myprefs" preferences
 * file, and offers to resume that session. The constructor reloads every field from storage.
 * saveState writes the fields back and sets a "hasstate" flag. nullState clears only that flag,
 * and hasState reads it. showDialog asks the user to discard or resume; the listener classes route
 * each answer to onDiscardClick or onResumeClick, and resuming starts Training with a "restoreMe"
 * extra.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import taltelin.mpress.R;
import taltelin.mpress.Training;

public class State {
    /**
     * These initial values are replaced at once by restoreState in the constructor, so the
     * defaults that matter are the ones passed to the prefs getters there.
     */
    public int restT, doT, readyT, currentAct, totalTime, complexID = -1, workSeconds;
    public String listID = "";
    Context context;
    /**
     * Only round-trips through storage: restoreState reads it and saveState writes it back
     * unchanged.
     */
    private int states;

    public State(Context context) {
        this.context = context;
        restoreState();
    }

    /**
     * Keys must match those in saveState. A missing key falls back to its default, so with nothing
     * saved restT is 5, doT 30, readyT 5, complexID -1, listID empty and the counters 0.
     */
    public void restoreState() {
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        restT = (prefs.getInt("restT", 5));
        doT = (prefs.getInt("doT", 30));
        readyT = (prefs.getInt("readyT", 5));
        complexID = (prefs.getInt("complexID", -1));
        states = (prefs.getInt("states", 0));
        listID = (prefs.getString("listID", ""));
        totalTime = (prefs.getInt("totalTime", 0));
        currentAct = (prefs.getInt("currentAct", 0));
        workSeconds = (prefs.getInt("workSeconds", 0));
    }

    //saving system
    static Boolean hasState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("hasstate", false);
    }

    /**
     * apply queues the write without blocking. Setting hasstate to true is what makes hasState
     * report a resumable session.
     */
    public void saveState() {
        SharedPreferences.Editor editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();
        editor.putString("listID", listID);
        editor.putInt("workSeconds", workSeconds);
        editor.putInt("restT", restT);
        editor.putInt("doT", doT);
        editor.putInt("readyT", readyT);
        editor.putInt("states", states);
        editor.putInt("complexID", complexID);
        editor.putInt("totalTime", totalTime);
        editor.putInt("currentAct", currentAct);
        editor.putBoolean("hasstate", true);
        editor.apply();
    }

    /**
     * Clears only the flag; the stored timing and progress values stay, and a new State still
     * reloads them.
     */
    public static void nullState(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("hasstate", false);
        editor.apply();
    }

    static void showDialog(final Activity activity) {
        String title = activity.getString(R.string.st_ok);
        String message = activity.getString(R.string.st_sum);
        String button1String = activity.getString(R.string.no);
        String button2String = activity.getString(R.string.st_ok);

        AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        ad.setTitle(title);  // заголовок
        ad.setMessage(message); // сообщение
        // The positive button carries the "no" label and discards the session; the negative button
        // carries the st_ok label and resumes it.
        ad.setPositiveButton(button1String, new StateDiscardClickListener(activity));
        ad.setNegativeButton(button2String, new StateResumeClickListener(activity));
        // With cancel disabled, back or an outside tap cannot close the dialog, so the user must
        // choose one of the two buttons.
        ad.setCancelable(false);
        ad.show();
    }

    /**
     * Discarding clears the flag, so hasState returns false until the next saveState.
     */
    static void onDiscardClick(Activity activity, DialogInterface dialog, int which) {
        dialog.cancel();
        nullState(activity);
    }

    /**
     * The flag is left set here. The extra is the string "true", not a boolean, so the receiver
     * must read it as a string.
     */
    static void onResumeClick(Activity activity, DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Training.class);
        intent.putExtra("restoreMe", "true");
        activity.startActivity(intent);
        dialog.dismiss();
    }

}
