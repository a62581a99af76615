/*
 * Holds one Dialog and passes it, with the clicked view, to the static
 * DialogSetTime.onCancelClick.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class DialogSetTimeCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogSetTimeCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTime.onCancelClick(this.dialog, view);
    }
}
