/*
 * Passes its stored MParameters, DialogUnitsResult and Dialog, plus the clicked view, to
 * DialogUnits.onMetricClick on each click.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class DialogUnitsMetricClickListener implements View.OnClickListener {
    /**
     * Stored by reference, so the handler acts on the same MParameters object the caller gave.
     */
    private final MParameters parameters;
    private final DialogUnits.DialogUnitsResult listener;
    private final Dialog dialog;

    public DialogUnitsMetricClickListener(MParameters parameters, DialogUnits.DialogUnitsResult listener, Dialog dialog) {
        this.parameters = parameters;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogUnits.onMetricClick(this.parameters, this.listener, this.dialog, view);
    }
}
