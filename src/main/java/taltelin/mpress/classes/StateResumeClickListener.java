package taltelin.mpress.classes;

import android.app.Activity;
import android.content.DialogInterface;

/* compiled from: lambda */
public final /* synthetic */ class StateResumeClickListener implements DialogInterface.OnClickListener {
    /**
     * Captures the activity for use when the dialog button is pressed.
     */
    private final /* synthetic */ Activity f$0;

    public /* synthetic */ StateResumeClickListener(Activity activity) {
        this.f$0 = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is passed through so the target can tell which button was pressed.
        State._lambda$showDialog$1(this.f$0, dialogInterface, i);
    }
}
