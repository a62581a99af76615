package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that captures both the screen and a dialog, so the handler receives the same
 * dialog instance that was open when it was built.
 */
public final class Stats1PeriodMonthClickListener implements View.OnClickListener {
    private final Stats1 f$0;
    private final Dialog f$1;

    public Stats1PeriodMonthClickListener(Stats1 stats, Dialog dialog) {
        this.f$0 = stats;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$dateDialog$9$Stats1(this.f$1, view);
    }
}
