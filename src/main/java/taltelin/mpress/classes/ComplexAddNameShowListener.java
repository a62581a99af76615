package taltelin.mpress.classes;

import android.content.DialogInterface;
import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddNameShowListener implements DialogInterface.OnShowListener {
    /**
     * Captures the input field so it can be acted on once the dialog is actually on screen.
     */
    private final /* synthetic */ EditText f$0;

    public /* synthetic */ ComplexAddNameShowListener(EditText editText) {
        this.f$0 = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Called on show rather than at build time, because the field is only laid out after the
        // dialog appears.
        ComplexAdd._lambda$createNameDialog$3(this.f$0, dialogInterface);
    }
}
