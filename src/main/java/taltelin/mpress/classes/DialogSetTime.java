/*
 * Lets the user change a time in steps of 5 between minTime and maxTime, and tick an "all" box, in
 * a centred dialog. init puts curTime into a one-element array that the minus, plus and OK
 * listeners all hold, so each step is seen by the next click and by OK. Minus and plus change the
 * shared value and redraw the label. OK passes the value and the checkbox state to
 * DialogSetTimeResult and closes; Cancel closes without calling it.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import taltelin.mpress.R;
import taltelin.mpress.helpers.Utils;

public class DialogSetTime {
    /**
     * curTime is shown as given, with no check against minTime or maxTime; isSetAll only sets the
     * starting state of the checkbox.
     */
    public static void init(Activity context, String comment, int curTime, int minTime, int maxTime, DialogSetTimeResult listener, boolean isSetAll){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_time);
        ((TextView) dialog.findViewById(R.id.dialogSetTimeComment)).setText(comment);
        // A one element array lets the click listeners share and change the value, since each
        // listener keeps its own copy of a plain local.
        Integer[] result = {curTime};
        TextView time = dialog.findViewById(R.id.dialogSetTimeTime);
        CheckBox all = dialog.findViewById(R.id.dialogSetTimeAll);
        all.setChecked(isSetAll);
        time.setText(String.valueOf(result[0]));
        dialog.findViewById(R.id.dialogSetTimeMinus).setOnClickListener(new DialogSetTimeMinusClickListener(result, minTime, time));
        dialog.findViewById(R.id.dialogSetTimePlus).setOnClickListener(new DialogSetTimePlusClickListener(result, maxTime, time));
        dialog.findViewById(R.id.dialogSetTimeOk).setOnClickListener(new DialogSetTimeOkClickListener(listener, result, all, dialog));
        dialog.findViewById(R.id.dialogSetTimeCancel).setOnClickListener(new DialogSetTimeCancelClickListener(dialog));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            // Width comes from Utils.getDialogWidth with 80, and the height wraps the content.
            dialog.getWindow().setLayout(Utils.getDialogWidth(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Steps down by 5 but never below minTime: with minTime 10, 12 becomes 7 and is then raised to
     * 10, while a value already at or below minTime is set to minTime.
     */
    static void onMinusClick(Integer[] result, int minTime, TextView time, View v) {
        if (result[0] > minTime) {
            result[0] = result[0] - 5;
            if (result[0]<minTime) result[0] = minTime;
        }else{
            result[0] = minTime;
        }
        time.setText(String.valueOf(result[0]));
    }

    /**
     * A value already at or above maxTime is left as it is, so no step is taken and the label is
     * just redrawn.
     */
    static void onPlusClick(Integer[] result, int maxTime, TextView time, View v) {
        // Stepping up clamps at maxTime, so 58 with maxTime 60 becomes 60, not 63.
        if (result[0] < maxTime) {
            result[0] = result[0] + 5;
            if (result[0]>maxTime) result[0] = maxTime;
        }
        time.setText(String.valueOf(result[0]));
    }

    static void onOkClick(DialogSetTimeResult listener, Integer[] result, CheckBox all, Dialog dialog, View v) {
        // The listener gets the last value shown and whether the box is ticked at the moment of
        // the click.
        listener.result(result[0], all.isChecked());
        dialog.dismiss();
    }

    static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
    public interface DialogSetTimeResult {
        void result(int time, boolean isSetAll);
    }
}
