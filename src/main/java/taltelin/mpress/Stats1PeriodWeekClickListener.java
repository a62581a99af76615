package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that keeps a screen and a dialog and forwards each click with that captured
 * dialog.
 */
public final class Stats1PeriodWeekClickListener implements View.OnClickListener {
    private final Stats1 f$0;
    private final Dialog f$1;

    public Stats1PeriodWeekClickListener(Stats1 stats, Dialog dialog) {
        this.f$0 = stats;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$dateDialog$8$Stats1(this.f$1, view);
    }
}
