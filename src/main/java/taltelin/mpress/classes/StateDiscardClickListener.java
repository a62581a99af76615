/*
 * Routes a dialog button press to State.onDiscardClick with the captured Activity, the dialog that
 * fired it and the button index.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.content.DialogInterface;

public final class StateDiscardClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public StateDiscardClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        State.onDiscardClick(this.activity, dialogInterface, which);
    }
}
