/*
 * Adapts a View click to SitupsMaster.onRecordOkClick, handing over the Dialog captured at
 * construction and the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

public final class SitupsMasterRecordOkClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public SitupsMasterRecordOkClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SitupsMaster.onRecordOkClick(this.dialog, view);
    }
}
