/*
 * Adapts a View click to ComplexAdd.onCreateOkClick, supplying the name field, activity and dialog
 * fixed at construction.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class ComplexAddCreateOkClickListener implements View.OnClickListener {
    private final EditText nameText;
    private final Activity activity;
    private final Dialog dialog;

    public ComplexAddCreateOkClickListener(EditText nameText, Activity activity, Dialog dialog) {
        this.nameText = nameText;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The EditText is held by reference, so the handler reads its text as it stands at click
        // time, not at construction.
        ComplexAdd.onCreateOkClick(this.nameText, this.activity, this.dialog, view);
    }
}
