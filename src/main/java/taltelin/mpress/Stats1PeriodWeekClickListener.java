package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Redraws the charts for the last week and closes the chart period dialog.
 */
public final class Stats1PeriodWeekClickListener implements View.OnClickListener {
    private final Stats1 stats;
    private final Dialog dialog;

    public Stats1PeriodWeekClickListener(Stats1 stats, Dialog dialog) {
        this.stats = stats;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog passed along is the one captured when the period dialog was built.
        this.stats.onPeriodWeekClick(this.dialog, view);
    }
}
