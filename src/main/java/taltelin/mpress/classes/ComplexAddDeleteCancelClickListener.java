/*
 * Routes a dialog button press to ComplexAdd.onDeleteCancelClick, passing on the dialog and button
 * index it received.
 */
package taltelin.mpress.classes;

import android.content.DialogInterface;

public final class ComplexAddDeleteCancelClickListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so this single shared instance serves every dialog; the private
     * constructor keeps it the only one.
     */
    public static final ComplexAddDeleteCancelClickListener INSTANCE = new ComplexAddDeleteCancelClickListener();

    private ComplexAddDeleteCancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ComplexAdd.onDeleteCancelClick(dialogInterface, which);
    }
}
