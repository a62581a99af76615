package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener holding only a dialog and no screen, so the handler is static and acts on that
 * dialog.
 */
public final class Stats1PeriodCancelClickListener implements View.OnClickListener {
    private final Dialog f$0;

    public Stats1PeriodCancelClickListener(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        Stats1._lambda$dateDialog$7(this.f$0, view);
    }
}
