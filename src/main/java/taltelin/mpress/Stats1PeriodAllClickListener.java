package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Redraws the charts for the whole history and closes the chart period dialog.
 */
public final class Stats1PeriodAllClickListener implements View.OnClickListener {
    private final Stats1 stats;
    private final Dialog dialog;

    public Stats1PeriodAllClickListener(Stats1 stats, Dialog dialog) {
        this.stats = stats;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is captured when the period dialog is built, so the handler closes that exact
        // dialog.
        this.stats.onPeriodAllClick(this.dialog, view);
    }
}
