/*
 * Asks for one body length with a bottom-sheet number picker and hands the chosen value back
 * through Resultant. The constructor takes the {min, max, default} row from sizesDef for the given
 * position and runs each value through Converter.getLength with the unit flag to fill the picker.
 * It then wires Set and Cancel listeners that carry the picker, unit, listener and dialog.
 * onSetClick passes the picker value back through Converter.getCM before calling the listener, so
 * the picker shows converted values while the listener gets the getCM result.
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
import taltelin.mpress.helpers.Converter;

public class DialogL {
    /**
     * position must be 0 to 4, the rows of sizesDef; any other value throws
     * ArrayIndexOutOfBoundsException. unit picks both the label string and the conversion.
     */
    public DialogL(Context context, boolean unit, int cSize, Resultant listener, int position, String title) {
        // {min, max, default} in cm for each position
        int[][]sizesDef = {{60,250,170},{40,160,60},{40,160,90},{40,160,90},{10,80,40}};
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sm_dialog);
        ((TextView)dialog.findViewById(R.id.smTitle)).setText(title);
        ((TextView)dialog.findViewById(R.id.smType)).setText(context.getResources().getString(unit?R.string.txt_sm:R.string.txt_ftin));
        NumberPicker wNum1 = dialog.findViewById(R.id.smNum);
        wNum1.setMinValue(Converter.getLength(unit,sizesDef[position][0]));
        wNum1.setMaxValue(Converter.getLength(unit,sizesDef[position][1]));
        // A cSize of zero or less counts as no saved size, so the row's default is used; for
        // position 0 that is 170, passed through getLength like the bounds.
        wNum1.setValue(Converter.getLength(unit, cSize <= 0 ?sizesDef[position][2]:cSize));
        // With wrapping off the wheel stops at its ends instead of jumping from max to min.
        wNum1.setWrapSelectorWheel(false);

        dialog.findViewById(R.id.smSet).setOnClickListener(new DialogLSetClickListener(listener, unit, wNum1, dialog));
        dialog.findViewById(R.id.smCancel).setOnClickListener(new DialogLCancelClickListener(dialog));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    static void onSetClick(Resultant listener, boolean unit, NumberPicker wNum1, Dialog dialog, View v) {
        // The listener runs before dismiss, so it gets the value while the dialog is still
        // showing.
        listener.result(Converter.getCM(unit,wNum1.getValue()));
        dialog.dismiss();
    }

    static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
    public interface Resultant {
        void result(int newSize);
    }
}
