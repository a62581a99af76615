package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class SitupsMasterRecordOkClickListener implements View.OnClickListener {
    /**
     * Only the dialog is captured.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ SitupsMasterRecordOkClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured dialog and the clicked view.
        SitupsMaster._lambda$initRecordDialogDialog$4(this.f$0, view);
    }
}
