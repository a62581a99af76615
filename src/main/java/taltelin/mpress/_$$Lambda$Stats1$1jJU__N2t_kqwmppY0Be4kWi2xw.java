package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener holding only a dialog and no screen, so the handler is static and acts on that
 * dialog.
 */
public final class _$$Lambda$Stats1$1jJU__N2t_kqwmppY0Be4kWi2xw implements View.OnClickListener {
    private final Dialog f$0;

    public _$$Lambda$Stats1$1jJU__N2t_kqwmppY0Be4kWi2xw(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        Stats1._lambda$dateDialog$7(this.f$0, view);
    }
}
