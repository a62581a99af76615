/*
 * Turns a dialog button press into a call to ComplexAdd.onDeleteConfirmClick, bundling the
 * activity, dialog, Complex and update callback captured up front.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public final class ComplexAddDeleteConfirmClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;
    private final Complex complex;
    private final ComplexAdd.ComplexUpdate update;

    public ComplexAddDeleteConfirmClickListener(Activity activity, Dialog dialog, Complex complex, ComplexAdd.ComplexUpdate update) {
        this.activity = activity;
        this.dialog = dialog;
        this.complex = complex;
        this.update = update;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Two dialogs reach the handler: the Dialog given at construction, and the DialogInterface
        // that fired the press, with the pressed button's index.
        ComplexAdd.onDeleteConfirmClick(this.activity, this.dialog, this.complex, this.update, dialogInterface, which);
    }
}
