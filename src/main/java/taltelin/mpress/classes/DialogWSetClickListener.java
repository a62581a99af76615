/*
 * Click handler for DialogW's set button that keeps the unit flag, result listener, both number
 * pickers and the dialog, and passes them with the clicked view to DialogW.onSetClick.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

public final class DialogWSetClickListener implements View.OnClickListener {
    private final boolean unit;
    private final DialogW.Resultant listener;
    private final NumberPicker wholePicker;
    private final NumberPicker tenthPicker;
    private final Dialog dialog;

    public DialogWSetClickListener(boolean unit, DialogW.Resultant listener, NumberPicker wholePicker, NumberPicker tenthPicker, Dialog dialog) {
        this.unit = unit;
        this.listener = listener;
        this.wholePicker = wholePicker;
        this.tenthPicker = tenthPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The pickers are passed as objects, so the handler sees the values shown at click time,
        // not at construction.
        DialogW.onSetClick(this.unit, this.listener, this.wholePicker, this.tenthPicker, this.dialog, view);
    }
}
