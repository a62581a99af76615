/*
 * Drives the dialogs that create, rename and delete user complexes, and the database writes behind
 * them. Both createNameDialog overloads inflate the dialog_addpr layout and attach listener
 * objects that call back into the package-level static handlers here. Creating a complex is gated
 * by checkProOk, then createActivitySayEdit inserts a tcomplex row under the next cid and opens
 * ViewComplex on it. editActivityStr appends or rewrites a tcomplextrain row holding an act_ids
 * string, and uppendList builds the drag list of items not yet included. Each database method
 * opens its own PDBHelper and closes it before returning.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import taltelin.mpress.R;
import taltelin.mpress.ViewComplex;
import taltelin.mpress.classes.ach.AchVerifier;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;
import taltelin.mpress.helpers.dragd.DragItem;

public class ComplexAdd {
    /**
     * Number of built-in programs; the non-pro limit checks compare row counts against it.
     */
    private static int programsHave = 3;
    /**
     * Called after a rename or delete has been saved, so the caller can refresh its view of the
     * complexes.
     */
    public interface ComplexUpdate{
        void update();
    }

    /**
     * Dialog for a new complex; without pro status and once the complex limit is reached, the pro
     * dialog is shown instead.
     */
    public static void createNameDialog(final Activity a){
        if(checkProOk(a)) {
            final Dialog dialog = new Dialog(a);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_addpr);
            final EditText text1 = dialog.findViewById(R.id.dapet1);
            dialog.findViewById(R.id.dapeok).setOnClickListener(new ComplexAddCreateOkClickListener(text1, a, dialog));
            dialog.findViewById(R.id.dapeCancel).setOnClickListener(new ComplexAddCreateCancelClickListener(dialog));
            // The show listener posts the keyboard request, so it runs only after the dialog is on
            // screen.
            dialog.setOnShowListener(new ComplexAddNameShowListener(text1));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(a, 90), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } else {
            Money.showProDialogue(a);
        }
    }
    /**
     * Edit dialog for complex cir; it returns without showing anything when cir is -1 or when the
     * loaded Complex has cid -1. The delete button becomes visible only for ids above 3, though
     * its listener is attached in every case.
     */
    public static void createNameDialog(final Activity a, final int cir, final ComplexUpdate update){
        if(cir == -1) return;
        final Complex mCom = new Complex(a, cir);
        if(mCom.cid == -1) return;
        final Dialog dialog = new Dialog(a);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_addpr);
        final EditText text = dialog.findViewById(R.id.dapet1);
        text.setText(mCom.name);
        if(canEditName(cir)) {
            dialog.findViewById(R.id.dapeDelete).setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.dapeDelete).setOnClickListener(new ComplexAddDeleteClickListener(a, dialog, mCom, update));

        dialog.findViewById(R.id.dapeok).setOnClickListener(new ComplexAddRenameOkClickListener(text, a, mCom, update, dialog));
        dialog.findViewById(R.id.dapeCancel).setOnClickListener(new ComplexAddRenameCancelClickListener(dialog));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.getWindow().setLayout(Utils.getDialogWidth(a, 90), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * An empty name shows a toast and leaves the dialog open. Only the exact empty string is
     * rejected, so a name of spaces is accepted.
     */
    static void onCreateOkClick(EditText text1, Activity a, Dialog dialog, View v) {
        if (text1.getText().toString().equals("")) {
            Utils.toast(a, a.getString(R.string.dnNameNoToast));
        } else {
            createActivitySayEdit(a, text1.getText().toString());
            dialog.dismiss();
        }
    }

    static void onCreateCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void showKeyboard(EditText text1) {
        InputMethodManager imm = (InputMethodManager) text1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(text1, InputMethodManager.SHOW_IMPLICIT);
        }
        text1.requestFocus();
    }

    /**
     * Posting defers showKeyboard until the EditText's message queue runs, after the dialog has
     * been shown.
     */
    static void onNameDialogShow(EditText text1, DialogInterface dialogInterface) {
        text1.post(new ComplexAddShowKeyboardRunnable(text1));
    }

    /**
     * When only one active complex remains, nothing is deleted and the edit dialog just closes.
     * Otherwise the complex is soft-deleted with deleted=1; if it was the active one, the top
     * complex becomes active before update runs. For example, with two active complexes, deleting
     * the active one marks it deleted and activates the other.
     */
    static void onDeleteConfirmClick(Activity a, Dialog dialog, Complex mCom, ComplexUpdate update, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if(Complex.getActiveComplexCnt(a) == 1) {
            dialog.dismiss();
        } else {
            mCom.deleted = 1;
            mCom.save();
            if (Complex.getActiveComplex(a) == mCom.cid) {
                Complex.setTopComplexToActive(a);
            }
            update.update();
            dialog.dismiss();
        }
    }

    static void onDeleteCancelClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * The confirmation cannot be dismissed by touching outside it, so only OK or Cancel closes it.
     */
    static void onDeleteClick(Activity a, Dialog dialog, Complex mCom, ComplexUpdate update, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle(R.string.dapeDeleteT);
        builder.setMessage(R.string.dapeDeleteS);
        builder.setPositiveButton(R.string.ok, new ComplexAddDeleteConfirmClickListener(a, dialog, mCom, update));
        builder.setNegativeButton(R.string.cancel, ComplexAddDeleteCancelClickListener.INSTANCE);
        Dialog confirmDialog = builder.create();
        confirmDialog.setCanceledOnTouchOutside(false);
        if(confirmDialog.getWindow() != null){
            confirmDialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        }
        confirmDialog.show();
    }

    /**
     * Same empty-name rule as creation; the new name is saved before update is notified and the
     * dialog closes.
     */
    static void onRenameOkClick(EditText text, Activity a, Complex mCom, ComplexUpdate update, Dialog dialog, View v) {
        if (text.getText().toString().equals("")) {
            Utils.toast(a, a.getString(R.string.dnNameNoToast));
        } else {
            mCom.name = text.getText().toString();
            mCom.save();
            update.update();
            dialog.dismiss();
        }
    }

    static void onRenameCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
    /**
     * Ids 1 to 3 are the built-in programs, so 3 gives false and 4 gives true.
     */
    public static boolean canEditName(int id){
        return id > 3;
    }
    /**
     * Pro users always pass. Otherwise non-deleted tcomplex rows are counted, and creation is
     * allowed while the count is at most programsHave: 3 rows give true, 4 give false. If the
     * query returns no row, cnt stays at programsHave and the result is true.
     */
    private static Boolean checkProOk(Activity a){
        if(Money.isProEnabled(a)){
            return true;
        }
        PDBHelper dbHelper = new PDBHelper(a);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int cnt = programsHave;
        Cursor c = db.rawQuery("select count(*) as mn from tcomplex where deleted=0", null);
        if(c!=null && c.getCount() > 0) {
            c.moveToFirst();
            cnt = c.getInt(c.getColumnIndex("mn"));
        }
        if (c != null) {
            c.close();
        }
        db.close();
        dbHelper.close();
        return !(cnt > programsHave);
    }
    /**
     * Ids up to programsHave and pro users pass at once. Otherwise the trainings of icir are
     * counted and allowed while there are at most 4: 4 trainings give true, 5 give false.
     */
    public static Boolean checkProOk2(Activity a, int icir){
        if(icir <= programsHave || Money.isProEnabled(a)) return true;
        PDBHelper dbHelper = new PDBHelper(a);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int cnt = programsHave;
        Cursor c = db.rawQuery("select count(*) as mn from tcomplextrain where ccid = " + icir, null);
        if(c!=null && c.getCount() > 0) {
            c.moveToFirst();
            cnt = c.getInt(c.getColumnIndex("mn"));
        }
        if (c != null) {
            c.close();
        }
        db.close();
        dbHelper.close();
        return !(cnt > 4);
    }
    /**
     * The new cid is max(cid)+1, so a highest cid of 7 gives 8; the fallback of 5 is used only if
     * the cursor has no rows. The complex starts with activetrain -1, meaning no training yet, and
     * name and icon are bound as arguments.
     */
    private static void createActivitySayEdit(Activity a, String name){
        AchVerifier.AchHapenned(a, 4);
        PDBHelper dbHelper = new PDBHelper(a);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int maxR = 5;

        Cursor c = db.rawQuery("select max(cid) as mn from tcomplex", null);
        if(c!=null && c.getCount() > 0) {
            c.moveToFirst();
            maxR = c.getInt(c.getColumnIndex("mn")) + 1;
        }
        if (c != null) {
            c.close();
        }
        // icon holds a drawable resource id: the list icon that ComplexInfo gives a created complex
        String SQL =  "insert into tcomplex (cid, name, icon, hard, activetrain, payed, deleted) values(" + maxR + ", ?, ?, 0, -1,0,0);";
        db.execSQL(SQL, new Object[]{name, R.drawable.ach_icon33});
        db.close();
        dbHelper.close();
        ViewComplex.Start(a, maxR);
    }
    /**
     * train -1 appends a new training to complex; any other value rewrites act_ids of the
     * tcomplextrain row with that _id.
     */
    public static void editActivityStr(Activity a, Integer train, Integer complex, String act_ids){
        PDBHelper dbHelper = new PDBHelper(a);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if(train == -1) {
            int maxlevel = 1;
            // New trainings go to the highest existing level; a maximum of 0 is raised to level 1.
            Cursor c = db.rawQuery("select max(level) as mx from tcomplextrain where ccid = " + complex, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                maxlevel = c.getInt(c.getColumnIndex("mx"));
            }
            if (maxlevel == 0) maxlevel = 1;
            if (c != null) {
                c.close();
            }

            int maxCday = 1;
            // The day is one past the last day at that level: if level 2's last cday is 5, the new
            // row gets level 2, cday 6.
            c = db.rawQuery("select max(cday) as mx from tcomplextrain where ccid = " + complex + " and level = " + maxlevel, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                maxCday = c.getInt(c.getColumnIndex("mx")) + 1;
            }
            if (c != null) {
                c.close();
            }
            // Rest, ready and work times come from the custom settings, and hard is
            // Complex.getAvgHard over act_ids; cdonet and payed start at 0.
            String SQL = "insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet,hard,payed) values("
                    + complex +
                    ", " + maxlevel +
                    ", " + maxCday +
                    ", \"" + act_ids + "\"," +
                    MSettings.getCustomRestTime(a) +
                    ", " + MSettings.getCustomReadyTime(a) +
                    ", " + MSettings.getCustomWorkTime(a) +
                    ", 0," + Complex.getAvgHard(a, act_ids) + ",0);";
            db.execSQL(SQL);

            // if this is the only training of the complex, make it active
            c = db.rawQuery("select _id from tcomplextrain where ccid = " + complex, null);
            // The count is 1 only right after the first training is added, so later appends leave
            // activetrain unchanged.
            if(c != null && c.getCount() == 1){
                c.moveToFirst();
                ContentValues cv = new ContentValues();
                cv.put("activetrain", c.getInt(c.getColumnIndex("_id")));
                db.update("tcomplex", cv, "cid = " + complex, null);
            }
            if (c != null) {
                c.close();
            }

        } else {
            String SQL = "update tcomplextrain set act_ids=\"" + act_ids + "\" where _id = " + train;
            db.execSQL(SQL);
        }
        db.close();
        dbHelper.close();
    }
    /**
     * Offers ids 1 to 40 that are not in include, each with icon, name and hardness from mAData;
     * an include of [2, 5] gives 38 items.
     */
    public static ArrayList<DragItem> uppendList(Activity a, List<Integer> include){
        ArrayList<DragItem> l = new ArrayList<>();
        for(int i=1; i<=40;i++) {
            if(!include.contains(i)) l.add(new DragItem(i, mAData.getIcon(a, i), mAData.getName(a, i), false, mAData.getMHard(a, i)));
        }
        return l;
    }

}
