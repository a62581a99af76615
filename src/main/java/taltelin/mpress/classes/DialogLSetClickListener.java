/*
 * Click handler for the set button of DialogL that passes the result callback, the unit flag, the
 * picker and the dialog to the static DialogL.onSetClick.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

public final class DialogLSetClickListener implements View.OnClickListener {
    private final DialogL.Resultant listener;
    private final boolean unit;
    private final NumberPicker lengthPicker;
    private final Dialog dialog;

    public DialogLSetClickListener(DialogL.Resultant listener, boolean unit, NumberPicker lengthPicker, Dialog dialog) {
        this.listener = listener;
        this.unit = unit;
        this.lengthPicker = lengthPicker;
        this.dialog = dialog;
    }

    /**
     * The picker is passed itself, not a number read at construction, so onSetClick can read its
     * value at the moment of the click.
     */
    @Override
    public final void onClick(View view) {
        DialogL.onSetClick(this.listener, this.unit, this.lengthPicker, this.dialog, view);
    }
}
