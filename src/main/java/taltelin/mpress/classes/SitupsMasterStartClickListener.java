package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class SitupsMasterStartClickListener implements View.OnClickListener {
    /**
     * Captures the activity and the dialog, so the handler can act on both.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ Dialog f$1;

    public /* synthetic */ SitupsMasterStartClickListener(Activity activity, Dialog dialog) {
        this.f$0 = activity;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the activity, the dialog and the clicked view.
        SitupsMaster._lambda$initStarthDialog$3(this.f$0, this.f$1, view);
    }
}
