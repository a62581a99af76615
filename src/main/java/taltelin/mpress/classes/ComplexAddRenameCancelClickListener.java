package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddRenameCancelClickListener implements View.OnClickListener {
    /**
     * Only the dialog is captured, so this handler can act on that dialog and nothing else.
     */
    private final /* synthetic */ Dialog f$0;

    public /* synthetic */ ComplexAddRenameCancelClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed through, but the target gets the dialog from the captured
        // field, not from the view.
        ComplexAdd._lambda$createNameDialog$8(this.f$0, view);
    }
}
