/*
 * Click handler that passes the dialog, activity and complexId captured at construction, plus the
 * clicked view, to DialogViewProgram.onViewClick; the id cannot change after the listener is
 * built.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DialogViewProgramViewClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity activity;
    private final int complexId;

    public DialogViewProgramViewClickListener(Dialog dialog, Activity activity, int complexId) {
        this.dialog = dialog;
        this.activity = activity;
        this.complexId = complexId;
    }

    @Override
    public final void onClick(View view) {
        DialogViewProgram.onViewClick(this.dialog, this.activity, this.complexId, view);
    }
}
