package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class _$$Lambda$DialogL$PO_46_rGEW0RelRtCkBm1Q9BadY implements View.OnClickListener {
    /**
     * Only the dialog is captured; this handler reads no picker values.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ _$$Lambda$DialogL$PO_46_rGEW0RelRtCkBm1Q9BadY(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured dialog and the clicked view, in that order.
        DialogL._lambda$new$1(this.f$0, view);
    }
}
