/*
 * On each click forwards the stored MParameters, the DialogUnits.DialogUnitsResult object and the
 * Dialog, with the clicked view, to DialogUnits.onImperialClick.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class DialogUnitsImperialClickListener implements View.OnClickListener {
    private final MParameters parameters;
    private final DialogUnits.DialogUnitsResult listener;
    private final Dialog dialog;

    public DialogUnitsImperialClickListener(MParameters parameters, DialogUnits.DialogUnitsResult listener, Dialog dialog) {
        this.parameters = parameters;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Same argument order as the metric listener, so the two differ only in the target method.
        DialogUnits.onImperialClick(this.parameters, this.listener, this.dialog, view);
    }
}
