/*
 * Asks for a weight with two bottom-sheet pickers, a whole part and a single decimal digit, and
 * returns it as a float through Resultant. The unit flag sets the range and label of the
 * whole-part picker. In imperial mode the incoming weight passes through Utils.getLB before it is
 * split into the pickers, and the chosen value passes through Utils.getKG before it is returned.
 * onSetClick joins the two picker values with Utils.getDoubleFrom2Int.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.mpress.R;
import taltelin.mpress.helpers.Utils;

public class DialogW {

    public DialogW(Context context, boolean unit, float currentWeight, Resultant listener, String title) {
        // With no listener or no context the constructor returns at once and no dialog is built or
        // shown.
        if (listener == null) return;
        if (context == null) return;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wight_dialog);
        ((TextView)dialog.findViewById(R.id.wdTitle)).setText(title);
        NumberPicker wNum1 = dialog.findViewById(R.id.wNum1), wNum2 = dialog.findViewById(R.id.wNum2);
        wNum1.setWrapSelectorWheel(false);
        // The second picker holds one decimal digit, 0 to 9.
        wNum2.setMaxValue(9);
        wNum2.setMinValue(0);
        // Metric allows 20 to 220 on the whole part; imperial allows 40 to 750 and relabels the
        // unit with txt_lb.
        if (unit) {
            wNum1.setMaxValue(220);
            wNum1.setMinValue(20);
        } else {
            wNum1.setMaxValue(750);
            wNum1.setMinValue(40);
            ((TextView)dialog.findViewById(R.id.wVal)).setText(context.getString(R.string.txt_lb));
        }
        wNum2.setWrapSelectorWheel(false);
        // A weight of zero or less counts as unset and shows 70, passed through getLB in imperial
        // mode, with a decimal digit of 0.
        if (currentWeight>0){
            wNum1.setValue(Utils.getKGOnly(unit?currentWeight:Utils.getLB(currentWeight)));
            wNum2.setValue(Utils.getGOnly(unit?currentWeight:Utils.getLB(currentWeight)));
        } else {
            wNum1.setValue(Utils.getKGOnly(unit?70f:Utils.getLB(70f)));
            wNum2.setValue(0);
        }
        dialog.findViewById(R.id.wSet).setOnClickListener(new DialogWSetClickListener(unit, listener, wNum1, wNum2, dialog));
        dialog.findViewById(R.id.wCancel).setOnClickListener(new DialogWCancelClickListener(dialog));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    static void onSetClick(boolean unit, Resultant listener, NumberPicker wNum1, NumberPicker wNum2, Dialog dialog, View v) {
        if (unit) {
            listener.result(Utils.getDoubleFrom2Int(wNum1.getValue(), wNum2.getValue()));
        } else {
            // In imperial mode the joined value goes through getKG, the counterpart of the getLB
            // used when the pickers were filled.
            listener.result(Utils.getKG(Utils.getDoubleFrom2Int(wNum1.getValue(), wNum2.getValue())));
        }
        dialog.dismiss();
    }

    static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public interface Resultant {
        void result(float newWeight);
    }
}
