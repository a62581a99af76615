/*
 * Shows the details of one program, loaded by id as a Complex: name, description, average time,
 * workout count, day span and difficulty icon. Its main button either marks the program as already
 * active, offers the paid version, or asks the caller to start it. A second button dismisses the
 * dialog and opens ViewComplex for the same id. Passing currentTrain as -1 turns it into a
 * read-only view with only an OK button.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import taltelin.mpress.R;
import taltelin.mpress.ViewComplex;
import taltelin.mpress.helpers.Utils;

public class DialogViewProgram {
    public static void show(Activity context, DialogViewProgramI listener, int mid, int currentTrain){
        Complex curComplex = new Complex(context, mid);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow()!=null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_view_complex);
        ((TextView) dialog.findViewById(R.id.dvcName)).setText(curComplex.name);
        ((TextView) dialog.findViewById(R.id.dvcDescr)).setText(curComplex.descr);
        // Called before avgTime and trainCnt are read for the labels below. avgTime is split into
        // minutes and seconds, so 125 shows as "02:05".
        curComplex.getTrainTime();
        ((TextView) dialog.findViewById(R.id.dvcAvg)).setText(String.format(Locale.US, "%02d:%02d", curComplex.avgTime / 60, curComplex.avgTime % 60));
        ((TextView) dialog.findViewById(R.id.dvcTotal)).setText(String.format(Locale.US, "%d", curComplex.trainCnt));
        // The day-span row is hidden when trainCnt is 0, where trainCnt*2-1 would give -1; with 4
        // workouts it reads 7.
        dialog.findViewById(R.id.dvcTimeDaysL).setVisibility(curComplex.trainCnt == 0 ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dvcTimeDays)).setText(String.format(Locale.US, "%d %s.",curComplex.trainCnt *2-1, Utils.daysRetranslator(context)));
        ((ImageView) dialog.findViewById(R.id.dvcHard)).setImageResource(ComplexInfo.getHardById(curComplex.hard));
        if (currentTrain == curComplex.cid) ((Button) dialog.findViewById(R.id.dvcActive)).setText(R.string.dvpIsActive);
        // Checked after the active test, so a paid program shows the purchase text even when it is
        // the current one.
        if (curComplex.payed == 1) ((Button) dialog.findViewById(R.id.dvcActive)).setText(R.string.ac_getcomplex);
        dialog.findViewById(R.id.dvcActive).setOnClickListener(new DialogViewProgramMakeActiveClickListener(currentTrain, curComplex, dialog, context, listener));
        dialog.findViewById(R.id.dvcView).setOnClickListener(new DialogViewProgramViewClickListener(dialog, context, mid));
        // With currentTrain -1 the View and Active buttons are hidden and OK is shown; the OK
        // listener below is set in every case.
        if (currentTrain == -1) {
            dialog.findViewById(R.id.dvcView).setVisibility(View.GONE);
            dialog.findViewById(R.id.dvcActive).setVisibility(View.GONE);
            dialog.findViewById(R.id.dvcOk).setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.dvcOk).setOnClickListener(new DialogViewProgramOkClickListener(dialog));
        dialog.getWindow().setLayout(Utils.getDialogWidth(context, 95), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();
    }

    static void onMakeActiveClick(int currentTrain, Complex curComplex, Dialog dialog, Activity context, DialogViewProgramI listener, View v) {
        // Tapping the program that is already active does nothing and leaves the dialog open.
        if (currentTrain == curComplex.cid) return;
        dialog.dismiss();
        // The dialog is already closed here. payed 0 lets the program start, but listener.start
        // runs only if Complex.checkComplexHasTrains returns true; any other payed value opens the
        // pro dialogue instead.
        if (curComplex.payed == 0) {
            if (currentTrain != curComplex.cid) {
                if (Complex.checkComplexHasTrains(context, curComplex.cid))
                    listener.start();
            }
        } else Money.showProDialogue(context);
    }

    static void onViewClick(Dialog dialog, Activity context, int mid, View v) {
        // Dismissed first, then ViewComplex.Start is called with the same id the dialog was built
        // from.
        dialog.dismiss();
        ViewComplex.Start(context, mid);
    }

    static void onOkClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public interface DialogViewProgramI {
        void start();
    }
}
