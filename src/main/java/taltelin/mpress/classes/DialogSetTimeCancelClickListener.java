package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTimeCancelClickListener implements View.OnClickListener {
    /**
     * Only the dialog is captured; this handler receives no values from the dialog's fields.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ DialogSetTimeCancelClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured dialog and the clicked view.
        DialogSetTime._lambda$init$3(this.f$0, view);
    }
}
