/*
 * When a dialog is shown, passes the captured count EditText and the shown dialog to
 * SitupsMaster.onFinishDialogShow.
 */
package taltelin.mpress.classes;

import android.content.DialogInterface;
import android.widget.EditText;

public final class SitupsMasterFinishShowListener implements DialogInterface.OnShowListener {
    private final EditText countText;

    public SitupsMasterFinishShowListener(EditText countText) {
        this.countText = countText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        SitupsMaster.onFinishDialogShow(this.countText, dialogInterface);
    }
}
