package taltelin.mpress.classes;

import android.app.Activity;
import android.content.DialogInterface;

/* compiled from: lambda */
public final /* synthetic */ class StateDiscardClickListener implements DialogInterface.OnClickListener {
    /**
     * Same capture as the sibling listener; only the target method differs.
     */
    private final /* synthetic */ Activity f$0;

    public /* synthetic */ StateDiscardClickListener(Activity activity) {
        this.f$0 = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Forwards the activity, the dialog interface and the button index.
        State._lambda$showDialog$0(this.f$0, dialogInterface, i);
    }
}
