/*
 * Holds one Dialog and passes it, with the clicked view, to the static DialogL.onCancelClick.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class DialogLCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogLCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogL.onCancelClick(this.dialog, view);
    }
}
