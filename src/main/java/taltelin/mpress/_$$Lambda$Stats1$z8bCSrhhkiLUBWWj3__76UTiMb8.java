package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that keeps a screen and a dialog and forwards each click with that captured
 * dialog.
 */
public final class _$$Lambda$Stats1$z8bCSrhhkiLUBWWj3__76UTiMb8 implements View.OnClickListener {
    private final Stats1 f$0;
    private final Dialog f$1;

    public _$$Lambda$Stats1$z8bCSrhhkiLUBWWj3__76UTiMb8(Stats1 stats, Dialog dialog) {
        this.f$0 = stats;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$dateDialog$8$Stats1(this.f$1, view);
    }
}
