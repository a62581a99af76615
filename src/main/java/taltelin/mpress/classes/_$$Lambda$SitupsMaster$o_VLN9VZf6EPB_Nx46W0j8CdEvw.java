package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class _$$Lambda$SitupsMaster$o_VLN9VZf6EPB_Nx46W0j8CdEvw implements View.OnClickListener {
    /**
     * Only the dialog is captured.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ _$$Lambda$SitupsMaster$o_VLN9VZf6EPB_Nx46W0j8CdEvw(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured dialog and the clicked view.
        SitupsMaster._lambda$initRecordDialogDialog$4(this.f$0, view);
    }
}
