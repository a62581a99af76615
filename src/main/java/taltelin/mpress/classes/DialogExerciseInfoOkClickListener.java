package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogExerciseInfoOkClickListener implements View.OnClickListener {
    /**
     * Only the dialog is captured; this handler receives no other state.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ DialogExerciseInfoOkClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured dialog and the clicked view, in that order.
        DialogExerciseInfo._lambda$init$0(this.f$0, view);
    }
}
