/*
 * Lets the user pick metric or imperial units and stores the choice in MParameters. init loads the
 * current parameters and marks the active option, dialogUnits1 when unit is true and dialogUnits2
 * otherwise, with white text and a background drawable. Both options get listeners that share the
 * same MParameters object. Either choice sets unit, calls setParams, then notifies
 * DialogUnitsResult and closes; Cancel closes without touching the parameters or the listener.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import taltelin.mpress.R;
import taltelin.mpress.helpers.Utils;

public class DialogUnits {

    public static void init(Activity context, DialogUnitsResult listener){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_units);
        // Loaded once here; both option listeners hold this same instance, so they change the
        // values read when the dialog opened.
        MParameters parameters = new MParameters(context);
        ((TextView)dialog.findViewById(R.id.dialogUnits1)).setTextColor(ContextCompat.getColor(context, parameters.unit ? R.color.white : R.color.colorAccent));
        ((TextView)dialog.findViewById(R.id.dialogUnits2)).setTextColor(ContextCompat.getColor(context, parameters.unit ? R.color.colorAccent : R.color.white));
        // Only the selected option gets a background drawable; the other keeps the one from the
        // layout.
        if (parameters.unit) {
            dialog.findViewById(R.id.dialogUnits1).setBackground(ContextCompat.getDrawable(context, R.drawable.pref_unit_left));
        } else {
            dialog.findViewById(R.id.dialogUnits2).setBackground(ContextCompat.getDrawable(context, R.drawable.pref_unit_right));
        }

        dialog.findViewById(R.id.dialogUnits1).setOnClickListener(new DialogUnitsMetricClickListener(parameters, listener, dialog));
        dialog.findViewById(R.id.dialogUnits2).setOnClickListener(new DialogUnitsImperialClickListener(parameters, listener, dialog));
        dialog.findViewById(R.id.prefUnitsCancel).setOnClickListener(new DialogUnitsCancelClickListener(dialog));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Runs even when metric is already selected, so setParams and the listener are called again
     * with no change. setParams comes before listener.result, so the caller is notified only after
     * the change has gone through it.
     */
    static void onMetricClick(MParameters parameters, DialogUnitsResult listener, Dialog dialog, View v) {
        parameters.unit = true;
        parameters.setParams();
        listener.result();
        dialog.dismiss();
    }

    /**
     * Same steps as onMetricClick, with unit set to false for the imperial option.
     */
    static void onImperialClick(MParameters parameters, DialogUnitsResult listener, Dialog dialog, View v) {
        parameters.unit = false;
        parameters.setParams();
        listener.result();
        dialog.dismiss();
    }

    static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public interface DialogUnitsResult{
        void result();
    }
}
