package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener holding the screen and one dialog; every click is forwarded with that captured
 * dialog.
 */
public final class Stats1PeriodAllClickListener implements View.OnClickListener {
    private final Stats1 f$0;
    private final Dialog f$1;

    public Stats1PeriodAllClickListener(Stats1 stats, Dialog dialog) {
        this.f$0 = stats;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$dateDialog$10$Stats1(this.f$1, view);
    }
}
