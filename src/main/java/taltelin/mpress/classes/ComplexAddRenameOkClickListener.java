/*
 * Adapts a View click to ComplexAdd.onRenameOkClick, carrying the name field, activity, Complex,
 * update callback and dialog captured when the listener is built.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class ComplexAddRenameOkClickListener implements View.OnClickListener {
    private final EditText nameText;
    private final Activity activity;
    private final Complex complex;
    private final ComplexAdd.ComplexUpdate update;
    private final Dialog dialog;

    public ComplexAddRenameOkClickListener(EditText nameText, Activity activity, Complex complex, ComplexAdd.ComplexUpdate update, Dialog dialog) {
        this.nameText = nameText;
        this.activity = activity;
        this.complex = complex;
        this.update = update;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Fields go out in constructor order with the clicked view appended; the handler reads the
        // EditText's text at click time, not when the listener was made.
        ComplexAdd.onRenameOkClick(this.nameText, this.activity, this.complex, this.update, this.dialog, view);
    }
}
