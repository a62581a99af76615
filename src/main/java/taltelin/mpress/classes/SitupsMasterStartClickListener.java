/*
 * Adapts a View click to SitupsMaster.onStartClick, passing the activity and dialog fixed when the
 * listener was built, then the clicked view.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class SitupsMasterStartClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    public SitupsMasterStartClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SitupsMaster.onStartClick(this.activity, this.dialog, view);
    }
}
