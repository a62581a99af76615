package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddRenameOkClickListener implements View.OnClickListener {
    /**
     * The captured values are fixed when the listener is built, so later changes to the caller's
     * local variables never reach this handler.
     */
    private final /* synthetic */ EditText f$0;
    private final /* synthetic */ Activity f$1;
    private final /* synthetic */ Complex f$2;
    private final /* synthetic */ ComplexAdd.ComplexUpdate f$3;
    private final /* synthetic */ Dialog f$4;

    public /* synthetic */ ComplexAddRenameOkClickListener(EditText editText, Activity activity, Complex complex, ComplexAdd.ComplexUpdate complexUpdate, Dialog dialog) {
        this.f$0 = editText;
        this.f$1 = activity;
        this.f$2 = complex;
        this.f$3 = complexUpdate;
        this.f$4 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match the target's parameter list exactly; the values are passed
        // positionally, and swapping the two Activity/Dialog-typed slots would still compile.
        ComplexAdd._lambda$createNameDialog$7(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
