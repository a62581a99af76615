package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogLCancelClickListener implements View.OnClickListener {
    /**
     * Only the dialog is captured; this handler reads no picker values.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ DialogLCancelClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured dialog and the clicked view, in that order.
        DialogL._lambda$new$1(this.f$0, view);
    }
}
