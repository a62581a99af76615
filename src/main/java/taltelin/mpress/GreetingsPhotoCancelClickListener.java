/*
 * Holds only a Dialog because the cancel handler is a static method on Greetings, so no Greetings
 * instance is needed to forward the click and its view.
 */
package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

public final class GreetingsPhotoCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public GreetingsPhotoCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Greetings.onPhotoCancelClick(this.dialog, view);
    }
}
