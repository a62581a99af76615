package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogWCancelClickListener implements View.OnClickListener {
    /**
     * Only the dialog is captured.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ DialogWCancelClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured dialog and the clicked view.
        DialogW._lambda$new$1(this.f$0, view);
    }
}
