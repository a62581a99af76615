package taltelin.mpress.classes;

import android.content.DialogInterface;
import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class _$$Lambda$ComplexAdd$xSLSj2ioLsqyqgGvALtCB9Rah2c implements DialogInterface.OnShowListener {
    /**
     * Captures the input field so it can be acted on once the dialog is actually on screen.
     */
    private final /* synthetic */ EditText f$0;

    public /* synthetic */ _$$Lambda$ComplexAdd$xSLSj2ioLsqyqgGvALtCB9Rah2c(EditText editText) {
        this.f$0 = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Called on show rather than at build time, because the field is only laid out after the
        // dialog appears.
        ComplexAdd._lambda$createNameDialog$3(this.f$0, dialogInterface);
    }
}
