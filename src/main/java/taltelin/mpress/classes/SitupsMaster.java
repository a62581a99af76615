/*
 * Runs the sit-up max test around MeasureSitups with three dialogs: a start dialog that opens the
 * test, a finish dialog that reads the count, and a record dialog shown once after a new best.
 * Scores go to table tsitups, and the best, the previous best and the date of the best are kept in
 * shared preferences "myprefs". The finish dialog handler checks the count, and saveProgress
 * raises the record flag before it updates the best, which is the order the record dialog depends
 * on. Listener classes call the static package-level handlers here.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import taltelin.mpress.MeasureSitups;
import taltelin.mpress.R;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class SitupsMaster {

    private Context context;
    private int maxProgress;
    /**
     * Private constructor: an instance only carries the context and the entered count from the
     * finish dialog into saveProgress.
     */
    private SitupsMaster(Context context){
        this.context = context;
    }
    /**
     * Only raises the best, so an equal or lower count changes nothing. With a best of 40 and a
     * count of 45 the previous best becomes 40, the best becomes 45 and the date becomes today.
     */
    public static void setMaxSitupsAtTime(Context context, int count){
        if (count > getMaxSitupsAtTime(context)) {
            // The old best is read and stored before the new one is written; if the order were
            // swapped, the previous best would equal the new best.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("getPrevMaxSitupsAtTime", getMaxSitupsAtTime(context)).apply();
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("setMaxSitupsAtTime", count).apply();
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("getMaxSitupsAtDate", Utils.getTodayToDb()).apply();
        }
    }
    /**
     * Sets the flag that initRecordDialogDialog reads and clears.
     */
    private static void needShowRecord(Context context, boolean need){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("needShowRecordMax", need).apply();
    }
    private static boolean isNeedShowRecord(Context context){ return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("needShowRecordMax", false);}
    public static int getMaxSitupsAtTime(Context context){ return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("setMaxSitupsAtTime", 0);}
    private static int getPrevMaxSitupsAtTime(Context context){ return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getPrevMaxSitupsAtTime", 0);}
    public static String getMaxSitupsAtDate(Context context){ return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("getMaxSitupsAtDate", "");}

    public static void initFinishDialog(final Activity context){
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_measure_situps_finish);
        // Not cancelable, so the dialog closes only through OK with a value that passes the
        // checks.
        d.setCancelable(false);
        final EditText cnt = d.findViewById(R.id.dmsfCount);
        d.findViewById(R.id.dmsfOK).setOnClickListener(new SitupsMasterFinishOkClickListener(cnt, context, d));
        d.setOnShowListener(new SitupsMasterFinishShowListener(cnt));
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            d.getWindow().setLayout(Utils.getDialogWidth(context, 96f), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        d.show();

    }
    /**
     * An empty field shows a toast and keeps the text. Text that does not parse, or a value above
     * 1000 such as "1001", shows the same toast and clears the field, and the dialog stays open in
     * both cases.
     */
    static void onFinishOkClick(EditText cnt, Activity context, Dialog d, View view) {
        if (cnt.getText().toString().equals("")){
            Utils.toast(context, context.getString(R.string.dmsfNoData));
        }else{
            SitupsMaster addProgressDialog = new SitupsMaster(context);
            try {
                addProgressDialog.maxProgress = Integer.parseInt(cnt.getText().toString());
                if (addProgressDialog.maxProgress > 1000) {
                    Utils.toast(context, context.getString(R.string.dmsfNoData));
                    cnt.setText("");
                    return;
                }
            }catch (Exception ex){
                Utils.toast(context, context.getString(R.string.dmsfNoData));
                cnt.setText("");
                return;
            }
            // Saved before the dialog is dismissed and the activity finishes.
            addProgressDialog.saveProgress();
            d.dismiss();
            context.finish();
        }
    }
    /**
     * Asks for the soft keyboard on the count field and gives the field focus.
     */
    static void showKeyboard(EditText cnt) {
        InputMethodManager mgr = (InputMethodManager) cnt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) mgr.showSoftInput(cnt, InputMethodManager.SHOW_IMPLICIT);
        cnt.requestFocus();
    }
    /**
     * The keyboard request is posted to the field's message queue, so it runs after the show
     * callback returns.
     */
    static void onFinishDialogShow(EditText cnt, DialogInterface d1) {
        cnt.post(new SitupsMasterShowKeyboardRunnable(cnt));
    }
    public static void initStarthDialog(final Activity context){
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_measure_situps_start);
        d.findViewById(R.id.dmssStart).setOnClickListener(new SitupsMasterStartClickListener(context, d));
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            d.getWindow().setLayout(Utils.getDialogWidth(context, 96f), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        d.show();
    }
    static void onStartClick(Activity context, Dialog d, View view) {
        MeasureSitups.Start(context);
        d.dismiss();
    }
    /**
     * The flag is cleared before the dialog is built, so each record is announced at most once.
     */
    public static void initRecordDialogDialog(final Activity context){
        if (!isNeedShowRecord(context)) return;
        needShowRecord(context, false);
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_measure_situps_record);
        ((TextView)d.findViewById(R.id.dmsrScore)).setText(String.valueOf(getMaxSitupsAtTime(context)));
        ((TextView)d.findViewById(R.id.dmsrText)).setText(String.format(context.getString(R.string.dmsrText), getMaxSitupsAtTime(context) - getPrevMaxSitupsAtTime(context) ));
        d.findViewById(R.id.dmsrOk).setOnClickListener(new SitupsMasterRecordOkClickListener(d));

        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            d.getWindow().setLayout(Utils.getDialogWidth(context, 96f), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        d.show();
    }
    static void onRecordOkClick(Dialog d, View view) {
        d.dismiss();
    }
    /**
     * Returns true only until the first call that finds the flag set, then stores false so later
     * calls return false.
     */
    public static boolean needShowStartDialog(Activity context){
        boolean needShow = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("needShowStartDialogMeasureStart", true);
        if (needShow) context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("needShowStartDialogMeasureStart", false).apply();
        return needShow;
    }

    //Save progress to DB
    private void saveProgress(){
        // Compared with the old best before setMaxSitupsAtTime overwrites it; in the opposite
        // order the flag would never be set.
        if (maxProgress > getMaxSitupsAtTime(context)) needShowRecord(context, true);
        SitupsMaster.setMaxSitupsAtTime(context, maxProgress);
        PDBHelper db = new PDBHelper(context);
        SQLiteDatabase dbWrite = db.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("score", maxProgress);
        cv.put("mdate", Utils.getNowToDb());
        // Every finished test adds a row, including results below the best.
        dbWrite.insert("tsitups", null, cv);
        dbWrite.close();
        db.close();
    }

}
