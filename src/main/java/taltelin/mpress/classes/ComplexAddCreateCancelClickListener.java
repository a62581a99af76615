/*
 * Adapts a View click to ComplexAdd.onCreateCancelClick, passing along the Dialog captured when
 * the listener was built.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class ComplexAddCreateCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ComplexAddCreateCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ComplexAdd.onCreateCancelClick(this.dialog, view);
    }
}
