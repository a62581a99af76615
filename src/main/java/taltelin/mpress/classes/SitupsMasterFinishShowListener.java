package taltelin.mpress.classes;

import android.content.DialogInterface;
import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class SitupsMasterFinishShowListener implements DialogInterface.OnShowListener {
    /**
     * Runs once the dialog is shown, after its views exist on screen.
     */
    private final /* synthetic */ EditText f$0;

    public /* synthetic */ SitupsMasterFinishShowListener(EditText editText) {
        this.f$0 = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Forwards the field and the dialog being shown.
        SitupsMaster._lambda$initFinishDialog$2(this.f$0, dialogInterface);
    }
}
