package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the chart period dialog without changing the charts.
 */
public final class Stats1PeriodCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public Stats1PeriodCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A static handler: cancelling needs no screen state, only the dialog it closes.
        Stats1.onPeriodCancelClick(this.dialog, view);
    }
}
