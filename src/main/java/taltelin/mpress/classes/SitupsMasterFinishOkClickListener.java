/*
 * Adapts a View click to SitupsMaster.onFinishOkClick, forwarding the count EditText, activity and
 * dialog captured at construction.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class SitupsMasterFinishOkClickListener implements View.OnClickListener {
    private final EditText countText;
    private final Activity activity;
    private final Dialog dialog;

    public SitupsMasterFinishOkClickListener(EditText countText, Activity activity, Dialog dialog) {
        this.countText = countText;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The count field is passed by reference, so the handler sees whatever the user has typed
        // by the time of the click.
        SitupsMaster.onFinishOkClick(this.countText, this.activity, this.dialog, view);
    }
}
