package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddDeleteClickListener implements View.OnClickListener {
    /**
     * The four values are bound when the dialog is built; a new listener is needed if any of them
     * must change.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ Dialog f$1;
    private final /* synthetic */ Complex f$2;
    private final /* synthetic */ ComplexAdd.ComplexUpdate f$3;

    public /* synthetic */ ComplexAddDeleteClickListener(Activity activity, Dialog dialog, Complex complex, ComplexAdd.ComplexUpdate complexUpdate) {
        this.f$0 = activity;
        this.f$1 = dialog;
        this.f$2 = complex;
        this.f$3 = complexUpdate;
    }

    @Override
    public final void onClick(View view) {
        // Activity, dialog, complex and callback are passed in the order the constructor stored
        // them.
        ComplexAdd._lambda$createNameDialog$6(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}
