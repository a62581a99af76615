package taltelin.mpress.helpers;

import android.app.Dialog;
import android.view.View;

/**
 * Forwards a click to NotificationDialog with the dialog it was built with.
 */
public final class DialogOnClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog._lambda$init$5(this.dialog, view);
    }
}
