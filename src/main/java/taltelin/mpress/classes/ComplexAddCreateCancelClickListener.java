package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddCreateCancelClickListener implements View.OnClickListener {
    /**
     * Only the dialog is captured, so this handler has no access to the entered text.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ ComplexAddCreateCancelClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is passed through unchanged after the captured dialog.
        ComplexAdd._lambda$createNameDialog$1(this.f$0, view);
    }
}
