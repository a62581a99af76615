/*
 * Adapts a View click to ComplexAdd.onDeleteClick, carrying the activity, dialog, target Complex
 * and ComplexUpdate callback chosen when the listener is made.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ComplexAddDeleteClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;
    private final Complex complex;
    private final ComplexAdd.ComplexUpdate update;

    public ComplexAddDeleteClickListener(Activity activity, Dialog dialog, Complex complex, ComplexAdd.ComplexUpdate update) {
        this.activity = activity;
        this.dialog = dialog;
        this.complex = complex;
        this.update = update;
    }

    @Override
    public final void onClick(View view) {
        // All four captured references are forwarded unchanged, followed by the clicked view; the
        // listener keeps no other state.
        ComplexAdd.onDeleteClick(this.activity, this.dialog, this.complex, this.update, view);
    }
}
