/*
 * Adapts a View click to ComplexAdd.onRenameCancelClick, passing the Dialog captured at
 * construction together with the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class ComplexAddRenameCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ComplexAddRenameCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ComplexAdd.onRenameCancelClick(this.dialog, view);
    }
}
