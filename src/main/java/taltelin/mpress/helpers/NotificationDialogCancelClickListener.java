/*
 * Forwards each click to NotificationDialog.onCancelClick, passing along the dialog it was built
 * with.
 */
package taltelin.mpress.helpers;

import android.app.Dialog;
import android.view.View;

public final class NotificationDialogCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public NotificationDialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationDialog.onCancelClick(this.dialog, view);
    }
}
