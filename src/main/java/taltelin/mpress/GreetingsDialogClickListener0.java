package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Holds only the dialog and calls a static handler, so it needs no Greetings instance.
 */
public final class GreetingsDialogClickListener0 implements View.OnClickListener {
    private final Dialog dialog;

    public GreetingsDialogClickListener0(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Greetings._lambda$addPhoto$0(this.dialog, view);
    }
}
