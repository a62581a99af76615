/*
 * Closes over one Dialog and passes it, with the clicked view, to the static
 * DialogExerciseInfo.onOkClick.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class DialogExerciseInfoOkClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogExerciseInfoOkClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogExerciseInfo.onOkClick(this.dialog, view);
    }
}
