package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogViewProgramViewClickListener implements View.OnClickListener {
    /**
     * Captures the dialog, the activity and a fixed int.
     */
    private final /* synthetic */ Dialog f$0;
    private final /* synthetic */ Activity f$1;
    private final /* synthetic */ int f$2;

    public /* synthetic */ DialogViewProgramViewClickListener(Dialog dialog, Activity activity, int i) {
        this.f$0 = dialog;
        this.f$1 = activity;
        this.f$2 = i;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the dialog, the activity and the int, then the clicked view.
        DialogViewProgram._lambda$show$1(this.f$0, this.f$1, this.f$2, view);
    }
}
