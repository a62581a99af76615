package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogViewProgramMakeActiveClickListener implements View.OnClickListener {
    /**
     * The int is copied when the listener is built, so later changes to the caller's variable are
     * not seen here.
     */
    private final /* synthetic */ int f$0;
    private final /* synthetic */ Complex f$1;
    private final /* synthetic */ Dialog f$2;
    private final /* synthetic */ Activity f$3;
    private final /* synthetic */ DialogViewProgram.DialogViewProgramI f$4;

    public /* synthetic */ DialogViewProgramMakeActiveClickListener(int i, Complex complex, Dialog dialog, Activity activity, DialogViewProgram.DialogViewProgramI dialogViewProgramI) {
        this.f$0 = i;
        this.f$1 = complex;
        this.f$2 = dialog;
        this.f$3 = activity;
        this.f$4 = dialogViewProgramI;
    }

    @Override
    public final void onClick(View view) {
        // The int comes first, ahead of the object arguments, matching the target's parameter
        // order.
        DialogViewProgram._lambda$show$0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
